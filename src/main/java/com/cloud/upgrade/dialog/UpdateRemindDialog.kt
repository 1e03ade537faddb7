/*
 * Shows an update prompt dialog built from an AppUpdate passed in the arguments and hands every
 * user decision to an UpdateDialogListener. The caller creates it with newInstance, attaches a
 * listener with addUpdateListener, and shows it; onViewCreated then reads the arguments and wires
 * the buttons. While a download runs, the caller pushes state back through setProgress,
 * showProgressBtn and showFailBtn. Before starting a download it asks for storage permission.
 * Before installing, requestInstallPermission may send the user to the system unknown-sources
 * settings, and installSettingsLauncher handles the return from that screen.
 */
package com.cloud.upgrade.dialog

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.cloud.upgrade.R
import com.cloud.upgrade.UpdateManager
import com.cloud.upgrade.entity.AppUpdate
import com.cloud.upgrade.listener.UpdateDialogListener
import com.permissionx.guolindev.PermissionX

/**
 * Lays out my_dialog_update through the fragment constructor, so onViewCreated can look up views
 * without overriding onCreateView.
 */
class UpdateRemindDialog : AppCompatDialogFragment(R.layout.my_dialog_update) {
    /**
     * Set in onViewCreated, so showProgressBtn, showFailBtn and exit must not be called before the
     * view exists.
     */
    private lateinit var appUpdate: AppUpdate
    /**
     * The view fields stay null until onViewCreated, which is why every access uses safe calls.
     */
    private var progressBar: NumberProgressBar? = null
    private var btnUpdateNow: Button? = null
    private var btnUpdateLater: Button? = null
    private var btnCancelUpdate: Button? = null
    private var btnUpdateBrowse: Button? = null
    private var btnUpdateExit: Button? = null
    private var btnUpdateRetry: Button? = null
    /**
     * Stays null until addUpdateListener is called, and every callback is skipped while it is
     * null.
     */
    private var updateDialogListener: UpdateDialogListener? = null
    private var dialogUpdateMustOk: TextView? = null
    private var llEvent: LinearLayout? = null

    // 必须在 Fragment 创建前注册
    private val installSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Below Android O the callback does nothing, so the user gets no feedback after returning
        // from settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val haveInstallPermission =
                requireContext().packageManager.canRequestPackageInstalls()
            if (haveInstallPermission) {
                //权限允许了，去安装应用
                dismiss()
                // The dialog is dismissed first, then installation is retried, so the install
                // screen does not open under this dialog.
                updateDialogListener?.installApkAgain()
            } else {
                ToastUtils.showShort("您拒绝了安装未知来源应用，应用暂时无法更新！")
                // On a forced update, refusing the permission exits through the listener;
                // otherwise the dialog is only dismissed.
                exit()
            }
        }
    }

    companion object {
        /**
         * The argument key happens to match the fragment tag used by the show overrides, but the
         * two are used independently.
         */
        private const val params = "appUpdate"

        /**
         * Passing the AppUpdate through arguments, not a constructor, lets the fragment framework
         * recreate the dialog with its data.
         */
        @JvmStatic
        fun newInstance(appUpdate: AppUpdate): UpdateRemindDialog {
            val updateRemindDialog = UpdateRemindDialog()
            updateRemindDialog.arguments = bundleOf(
                params to appUpdate
            )
            return updateRemindDialog
        }
    }

    /**
     * Returns this so the call can be chained after newInstance and before show.
     */
    fun addUpdateListener(updateListener: UpdateDialogListener): UpdateRemindDialog {
        updateDialogListener = updateListener
        return this
    }

    /**
     * Window attributes are changed in onStart because the dialog window exists only after the
     * base onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.dimAmount = 0.5f
            layoutParams.gravity = Gravity.CENTER
            // The width is fixed at 260 dp converted to pixels, and the transparent background
            // lets the layout draw its own frame.
            layoutParams.width = SizeUtils.dp2px(260f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = layoutParams
        }
        // Back press and touching outside cannot close it, so the user can leave only through the
        // buttons.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion crashes if the dialog was created without newInstance, because no
        // AppUpdate is present.
        appUpdate = arguments?.getParcelable<AppUpdate>(params)!!

        val updateContent = view.findViewById<TextView>(R.id.update_Content)
        dialogUpdateMustOk = view.findViewById(R.id.dialog_update_must_ok)
        llEvent = view.findViewById(R.id.llEvent)
        progressBar = view.findViewById(R.id.nbpProgress)
        btnUpdateBrowse = view.findViewById(R.id.btnUpdateBrowse)
        btnCancelUpdate = view.findViewById(R.id.btnCancelUpdate)
        btnUpdateRetry = view.findViewById(R.id.btnUpdateRetry)
        btnUpdateExit = view.findViewById(R.id.btnUpdateExit)
        updateContent.text = appUpdate.updateInfo
        btnUpdateBrowse?.setOnClickListener {
            updateDialogListener?.downFromBrowser()
        }
        btnUpdateRetry?.setOnClickListener {
            updateDialogListener?.updateRetry()
        }
        btnUpdateExit?.setOnClickListener {
            updateDialogListener?.cancelUpdate()
        }
        btnUpdateLater = view.findViewById(R.id.btnUpdateLater)
        btnUpdateLater?.text = appUpdate.updateCancelText
        btnUpdateNow = view.findViewById(R.id.btnUpdateNow)
        btnUpdateNow?.text = appUpdate.updateText

        // A forced update hides the row of choices and shows only the must-update button, so the
        // user cannot postpone.
        if (appUpdate.forceUpdate) {
            llEvent?.visibility = View.GONE
            dialogUpdateMustOk?.visibility = View.VISIBLE
        } else {
            llEvent?.visibility = View.VISIBLE
            dialogUpdateMustOk?.visibility = View.GONE
        }

        // Both cancel paths notify the listener and then record the postponement in UpdateManager.
        btnCancelUpdate?.setOnClickListener {
            updateDialogListener?.cancelUpdate()
            UpdateManager.setUpdateLater(true)
        }

        btnUpdateLater?.setOnClickListener {
            updateDialogListener?.cancelUpdate()
            UpdateManager.setUpdateLater(true)
        }

        // The toast appears before the permission check, so it shows even if the user then denies
        // storage access.
        btnUpdateNow?.setOnClickListener {
            ToastUtils.showShort("下载中...")
            requestPermission()
        }

        dialogUpdateMustOk?.setOnClickListener {
            ToastUtils.showShort("下载中...")
            requestPermission()
        }
    }

    fun setProgress(currentProgress: Int) {
        // Zero and negative values are ignored, so the bar never moves back to 0 through this
        // method; showProgressBtn resets it instead.
        if (progressBar == null || currentProgress <= 0 || progressBar == null) {
            return
        }
        progressBar?.progress = currentProgress
    }

    /**
     * Switches the dialog into its downloading state: the progress bar is shown and reset to 0,
     * and the action buttons are hidden.
     */
    fun showProgressBtn() {
        if (progressBar != null) {
            progressBar?.visibility = View.VISIBLE
            progressBar?.progress = 0
        }
        // For a forced update the whole choice row and the must-update button are hidden;
        // otherwise the row stays visible but its six buttons are hidden, and only if the exit
        // button was found.
        if (appUpdate.forceUpdate) {
            llEvent?.visibility = View.GONE
            dialogUpdateMustOk?.visibility = View.GONE
        } else {
            llEvent?.visibility = View.VISIBLE
            if (btnUpdateExit != null) {
                btnCancelUpdate?.visibility = View.GONE
                btnUpdateLater?.visibility = View.GONE
                btnUpdateNow?.visibility = View.GONE
                btnUpdateBrowse?.visibility = View.GONE
                btnUpdateExit?.visibility = View.GONE
                btnUpdateRetry?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the failure state: browser download, retry and exit are shown, and the normal choice
     * buttons are hidden.
     */
    fun showFailBtn() {
        ToastUtils.showShort("更新失败啦，请重试！")
        if (progressBar != null) {
            progressBar?.visibility = View.GONE
        }
        llEvent?.visibility = View.VISIBLE
        btnUpdateLater?.visibility = View.GONE
        btnUpdateNow?.visibility = View.GONE
        btnCancelUpdate?.visibility = View.GONE
        btnUpdateBrowse?.visibility = View.VISIBLE
        btnUpdateExit?.visibility = View.VISIBLE
        btnUpdateRetry?.visibility = View.VISIBLE
        // Only the exit label changes with forceUpdate; the click still calls cancelUpdate in both
        // cases.
        if (appUpdate.forceUpdate) {
            btnUpdateExit?.text = "退出"
        } else {
            btnUpdateExit?.text = "取消"
        }
    }

    /**
     * Starts the download directly when storage write permission is already granted; otherwise it
     * asks through PermissionX first.
     */
    private fun requestPermission() {
        // Returns quietly if the fragment is detached, because requireActivity below would throw.
        this.activity ?: return
        if ((ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            // The rationale toast shows only when the system reports an earlier denial, and the
            // PermissionX request follows either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtils.showShort(resources.getString(R.string.update_permission))
            }
            // If the user denies, nothing is called on the listener, so the dialog stays in its
            // current state.
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    val message = resources.getString(R.string.update_permission)
                    scope.showRequestReasonDialog(
                        deniedList,
                        message,
                        "确定", "取消"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // 下载
                        updateDialogListener?.updateDownLoad()
                    }
                }
        } else {
            updateDialogListener?.updateDownLoad()
        }
    }

    /**
     * Asks for the install-packages permission; when granted, installation is retried through the
     * listener.
     */
    fun requestInstallPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.REQUEST_INSTALL_PACKAGES)
            .onExplainRequestReason { scope, deniedList ->
                val message = resources.getString(R.string.update_permission)
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    "确定", "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // 安装
                    updateDialogListener?.installApkAgain()
                } else {
                    // Stops if the fragment lost its context while the permission request was
                    // pending, because requireContext would throw.
                    context ?: return@request
                    // From Android O the unknown-sources settings page for this package is opened,
                    // and installSettingsLauncher checks the result on return.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val uri = Uri.parse("package:${requireContext().packageName}")
                        val intent1 = Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                        installSettingsLauncher.launch(intent1)
                    }
                }
            }
    }

    /**
     * On a forced update the listener ends the app; otherwise only this dialog is closed.
     */
    private fun exit() {
        if (appUpdate.forceUpdate) {
            updateDialogListener?.forceExit()
        } else {
            dismiss()
        }
    }

    /**
     * The given tag is ignored and "appUpdate" is always used, so a second show call is skipped
     * while a dialog with that tag is in the manager.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag("appUpdate") == null) {
            super.show(manager, "appUpdate")
        }
    }

    /**
     * This overload only swaps the tag for "appUpdate" and does no duplicate check.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return super.show(transaction, "appUpdate")
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag("appUpdate") == null) {
            super.showNow(manager, "appUpdate")
        }
    }

    /**
     * Convenience overload without a tag that uses the same duplicate check as show(manager, tag).
     */
    fun show(manager: FragmentManager) {
        if (manager.findFragmentByTag("appUpdate") == null) {
            super.show(manager, "appUpdate")
        }
    }
}
