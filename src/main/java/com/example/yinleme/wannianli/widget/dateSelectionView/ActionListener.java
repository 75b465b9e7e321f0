/*
 * What a date dialog tells its caller when the user confirms or cancels.
 */
package com.example.yinleme.wannianli.widget.dateSelectionView;

public interface ActionListener {
    void onCancelClick(BaseDialogFragment mDialogFragment);

    void onDoneClick(BaseDialogFragment mDialogFragment);
}
