/*
 * Base of the presenters that BaseActivity creates through createPresenter.
 */
package com.example.yinleme.wannianli.base;

public class BasePresent {
}
