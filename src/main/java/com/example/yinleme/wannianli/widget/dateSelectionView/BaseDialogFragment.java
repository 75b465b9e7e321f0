/*
 * Base of the date dialogs: a platform DialogFragment, shown with the activity's FragmentManager,
 * that keeps the listener it reports to.
 */
package com.example.yinleme.wannianli.widget.dateSelectionView;

import android.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    protected ActionListener actionListener;
}
