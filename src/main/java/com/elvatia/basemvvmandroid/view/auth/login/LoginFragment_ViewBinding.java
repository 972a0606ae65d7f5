/*
 * Binds LoginFragment's next button to its onNextClicked handler and undoes that binding on
 * unbind; the constructor must run after the fragment's view exists, and unbind may run only once.
 */
package com.elvatia.basemvvmandroid.view.auth.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hlmsoft.karaoke.tv.R;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View nextButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.login_next_btn, "method 'onNextClicked'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
