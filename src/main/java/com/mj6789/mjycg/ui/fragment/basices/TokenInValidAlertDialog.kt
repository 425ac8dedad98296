/*
 * A blocking, full-width dialog that tells the user their login is no longer valid and makes them
 * sign out. Both buttons clear the saved token and user session entries and broadcast EVT_LOGOUT;
 * one then restarts MainActivity as a fresh task, the other opens LoginFra. While the view exists,
 * the dialog listens for EVT_LOGIN on the global event center and, when it arrives, closes itself
 * and finishes the host activity. The listener is added in onViewCreated and removed in
 * onDestroyView, so it lives only as long as the view.
 */
package com.mj6789.mjycg.ui.fragment.basices

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.mj6789.mjycg.GlobalBeans
import com.mj6789.mjycg.biz.ActivitySwitcher
import com.mj6789.mjycg.biz.EventCenter
import com.mj6789.mjycg.biz.EventCenter.EventType.EVT_LOGIN
import com.mj6789.mjycg.biz.EventCenter.EventType.EVT_LOGOUT
import com.mj6789.mjycg.biz.EventCenter.HcbEvent
import com.mj6789.mjycg.cuihttp.SPTool
import com.mj6789.mjycg.databinding.DialogTokenInvalidBinding
import com.mj6789.mjycg.ui.activity.MainActivity
import com.mj6789.mjycg.ui.fragment.login.LoginFra
import com.mj6789.mjycg.utils.SharePrefUtil
import android.content.Intent

class TokenInValidAlertDialog : DialogFragment(), EventCenter.EventListener {

    private val binding by FragmentViewBinding(DialogTokenInvalidBinding::class.java, this)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = binding
        // Together with the flags set on the Dialog in onStart, this leaves only the two buttons
        // as ways out.
        isCancelable = false
        binding.tvOk.setOnClickListener {
            // Both handlers clear the same stored values and send the same event; they differ only
            // in where the user goes next.
            SharePrefUtil.saveString(requireContext(), "", "");
            SharePrefUtil.saveString(requireContext(), "Tokenn", "");
            SPTool.removeSession("UID_SP");
            SPTool.removeSession("user_icon");
            SPTool.removeSession("USER_Name");
            // The event is sent after the stored values are removed, so listeners reacting to
            // logout already find the session empty.
            GlobalBeans.getSelf().eventCenter.sendType(EVT_LOGOUT);
            val intent = Intent(requireContext(), MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops every activity in the task, so MainActivity starts
            // alone; finish() then ends the current activity as well.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            requireActivity().finish()
        }
        binding.tvRelogin.setOnClickListener {
            SharePrefUtil.saveString(requireContext(), "", "");
            SharePrefUtil.saveString(requireContext(), "Tokenn", "");
            SPTool.removeSession("UID_SP");
            SPTool.removeSession("user_icon");
            SPTool.removeSession("USER_Name");
            GlobalBeans.getSelf().eventCenter.sendType(EVT_LOGOUT);
            // The host activity is not finished here; onEvent finishes it once a later EVT_LOGIN
            // arrives.
            ActivitySwitcher.startFragment(requireActivity(), LoginFra::class.java);
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GlobalBeans.getSelf().eventCenter.registEvent(this, EVT_LOGIN)
    }

    override fun onEvent(e: HcbEvent?) {
        if (e?.type === EVT_LOGIN) {
            // State-loss dismissal lets the event close the dialog even after the activity has
            // saved its state.
            dismissAllowingStateLoss()
            requireActivity().finish()
        }
    }

    companion object {
        @JvmField
        val TAG: String = TokenInValidAlertDialog::class.java.simpleName

        @JvmStatic
        fun show(fm: FragmentManager) {
            // Removing any instance already under TAG keeps only one copy of the dialog shown. Both
            // transactions run at once, so the next call finds this copy, and allow state loss, so a
            // refusal seen while MainActivity is stopped adds the dialog for when the user comes back.
            val fragment: Fragment? = fm.findFragmentByTag(TAG)
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            }
            fm.beginTransaction().add(newInstance(), TAG).commitNowAllowingStateLoss()
        }

        @JvmStatic
        fun newInstance(): TokenInValidAlertDialog {
            return TokenInValidAlertDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // These settings act on the Dialog object itself, so back presses and outside touches
        // cannot close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            // A transparent window background lets the layout's own background show across the
            // full width.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        GlobalBeans.getSelf().eventCenter.unregistEvent(this, EVT_LOGIN)
        super.onDestroyView()
    }
}
