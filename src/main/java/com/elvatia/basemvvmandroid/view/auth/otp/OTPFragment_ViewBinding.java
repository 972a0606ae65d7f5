/*
 * Wires the OTP screen's back, resend-code and next buttons to the matching OTPFragment handlers,
 * keeping each view so unbind can detach its listener; unbind may be called only once after
 * construction.
 */
package com.elvatia.basemvvmandroid.view.auth.otp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hlmsoft.karaoke.tv.R;

public final class OTPFragment_ViewBinding implements Unbinder {
  private OTPFragment target;
  private View previousButton;
  private View resendCodeButton;
  private View nextButton;

  public OTPFragment_ViewBinding(final OTPFragment target, View view) {
    this.target = target;

    View backButton;
    // Each lookup throws if the layout lacks the id, and the quoted text names the handler in that
    // error.
    backButton = Utils.findRequiredView(view, R.id.otp_previous_btn, "method 'onBackClicked'");
    previousButton = backButton;
    // The debouncing listener drops clicks that arrive before the previous click's reset has been
    // posted back to the main thread.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    View resendButton;
    resendButton = Utils.findRequiredView(view, R.id.opt_resend_code_btn, "method 'onResendClicked'");
    resendCodeButton = resendButton;
    resendButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResendClicked();
      }
    });
    View nextButtonInner;
    nextButtonInner = Utils.findRequiredView(view, R.id.otp_next_btn, "method 'onNextClicked'");
    nextButton = nextButtonInner;
    nextButtonInner.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClicked();
      }
    });
  }

  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The listeners capture the constructor's target parameter rather than this field, so clearing
    // each listener below is what releases the fragment.
    target = null;
    previousButton.setOnClickListener(null);
    previousButton = null;
    resendCodeButton.setOnClickListener(null);
    resendCodeButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
