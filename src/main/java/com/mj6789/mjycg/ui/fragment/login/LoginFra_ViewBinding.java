/*
 * Binds and unbinds the LoginFra view fields. The constructor looks up each id in the inflated
 * source view and assigns the result to the matching field, and unbind clears the same fields. The
 * instance is the Unbinder that ButterKnife.bind hands back to LoginFra, which calls unbind in
 * onDestroyView.
 */
package com.mj6789.mjycg.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mj6789.mjycg.R;

public class LoginFra_ViewBinding implements Unbinder {
  private LoginFra target;

  public LoginFra_ViewBinding(LoginFra target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or its view is
    // not of the given class. The quoted field name appears in that failure message.
    target.tvpassword = Utils.findRequiredViewAsType(source, R.id.tvpassword, "field 'tvpassword'", TextView.class);
    target.tvcode = Utils.findRequiredViewAsType(source, R.id.tvcode, "field 'tvcode'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.llPsw = Utils.findRequiredViewAsType(source, R.id.llPsw, "field 'llPsw'", LinearLayout.class);
    target.etcode = Utils.findRequiredViewAsType(source, R.id.etcode, "field 'etcode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvgetcode = Utils.findRequiredViewAsType(source, R.id.tvgetcode, "field 'tvgetcode'", TextView.class);
    target.imYonghu = Utils.findRequiredViewAsType(source, R.id.imYonghu, "field 'imYonghu'", ImageView.class);
    // tvRule is declared as a plain View, so it is looked up without a type cast.
    target.tvRule = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvWngji = Utils.findRequiredViewAsType(source, R.id.tvWngji, "field 'tvWngji'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFra target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes that check work. Nulling the fields drops the fragment's
    // references to the old views even while the fragment itself lives on.
    this.target = null;

    target.tvpassword = null;
    target.tvcode = null;
    target.etAccount = null;
    target.etPsw = null;
    target.llPsw = null;
    target.etcode = null;
    target.llCode = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvgetcode = null;
    target.imYonghu = null;
    target.tvRule = null;
    target.tvAgreement = null;
    target.tvWngji = null;
  }
}
