/*
 * Binds LoginActivity's two input fields and two buttons into its fields. Both buttons get
 * debounced click listeners that call the one onViewClicked handler, which switches on view id.
 * unbind clears the four fields, removes both listeners through the views it saved, and throws
 * IllegalStateException on a second call.
 */
package com.selrivio.earnmoney.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.earn.dailymoney.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held here because unbind nulls target.btnLogin and target.btnNewAccount before it detaches
   * their listeners.
   */
  private View viewLogin;

  private View viewNewAccount;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewLogin = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on login does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNewAccount, "field 'btnNewAccount' and method 'onViewClicked'");
    target.btnNewAccount = Utils.castView(view, R.id.btnNewAccount, "field 'btnNewAccount'", Button.class);
    viewNewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNumber = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnNewAccount = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewNewAccount.setOnClickListener(null);
    viewNewAccount = null;
  }
}
