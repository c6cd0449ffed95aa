/*
 * A survey step fragment that shows six checkboxes and two buttons and passes every user change to
 * a Moxy presenter. The presenter drives the screen back through the contract methods: checkbox
 * states, the complete button's enabled flag, handing off the result, and navigation. While
 * attached, back presses are intercepted and turned into a presenter reset. The view binding
 * exists only between onCreateView and onDestroyView, and each presenter-driven view update is
 * wrapped in doIfActive.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.ManageDevicesSurveyScreenContract
import com.server.auditor.ssh.client.presenters.ManageDevicesSurveyPresenter
import databinding.FragmentManageDevicesSurveyBinding
import extensions.doIfActive
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navigation.ManageDevicesSurveyScreenDirections

class ManageDevicesSurveyScreen : MvpAppCompatFragment(), ManageDevicesSurveyScreenContract {
    companion object

    private val presenter by moxyPresenter { ManageDevicesSurveyPresenter() }
    private var binding: FragmentManageDevicesSurveyBinding? = null
    /**
     * Throws IllegalStateException before onCreateView has run or after onDestroyView has cleared
     * the binding, so view access must stay within the view's lifetime.
     */
    private val requireBinding get() = binding ?: throw IllegalStateException()
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentManageDevicesSurveyBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering with the fragment as lifecycle owner makes the callback respond only while
        // the fragment is started. Because it consumes the back press, the default pop does not
        // happen, and resetSurvey decides what follows.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.resetSurvey()
        }

        onBackPressedCallback.isEnabled = true
    }

    override fun onDetach() {
        // Removes the callback from the activity's dispatcher so it no longer intercepts back
        // presses once the fragment is detached.
        onBackPressedCallback.remove()

        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive. Later calls to requireBinding
        // then throw until a new view is created.
        binding = null
    }

    private fun setUpListeners() {
        requireBinding.completeSurveyButton.setOnClickListener { presenter.completeSurvey() }
        requireBinding.clearSurveyButton.setOnClickListener { presenter.clearSurvey() }

        // A CompoundButton listener also fires when isChecked is changed in code. For example,
        // setOnPremiseServersChecked(true) on an unchecked box calls setOnPremiseServers(true)
        // back on the presenter.
        requireBinding.onPremiseServersCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setOnPremiseServers(isChecked)
        }

        requireBinding.networkDevicesCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setNetworkDevices(isChecked)
        }

        requireBinding.iotDevicesCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setIoTDevices(isChecked)
        }

        requireBinding.cloudInfrastructureCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setCloudInfrastructure(isChecked)
        }

        requireBinding.hardwareCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setHardware(isChecked)
        }

        requireBinding.otherCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.setOther(isChecked)
        }
    }

    override fun setCompleteSurveyButtonEnabled(enabled: Boolean) {
        doIfActive { requireBinding.completeSurveyButton.isEnabled = enabled }
    }

    override fun setOnPremiseServersChecked(checked: Boolean) {
        doIfActive { requireBinding.onPremiseServersCheckbox.isChecked = checked }
    }

    override fun setIoTDevicesChecked(checked: Boolean) {
        doIfActive { requireBinding.iotDevicesCheckbox.isChecked = checked }
    }

    override fun setCloudInfrastructureChecked(checked: Boolean) {
        doIfActive { requireBinding.cloudInfrastructureCheckbox.isChecked = checked }
    }

    override fun setHardwareChecked(checked: Boolean) {
        doIfActive { requireBinding.hardwareCheckbox.isChecked = checked }
    }

    override fun setOtherChecked(checked: Boolean) {
        doIfActive { requireBinding.otherCheckbox.isChecked = checked }
    }

    override fun setNetworkDevicesChecked(checked: Boolean) {
        doIfActive { requireBinding.networkDevicesCheckbox.isChecked = checked }
    }

    override fun sendCheckedManageDevicesInfo(checkedManageDevices: IntroductoryOfferSurvey.ManageDevices) {
        doIfActive {
            // getBackStackEntry throws if the survey flow graph is not on the back stack. The
            // value is stored in that entry's SavedStateHandle so that other screens sharing the
            // flow entry can read it by the same string key.
            findNavController()
                .getBackStackEntry(R.id.introductory_offer_survey_flow)
                .savedStateHandle["MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY"] =
                checkedManageDevices
        }
    }

    override fun navigateToNextSurveyStage() {
        doIfActive {
            // Uses the generated navigation action, so the destination comes from the navigation
            // graph rather than from this class.
            findNavController().navigate(ManageDevicesSurveyScreenDirections.actionToToolsSurveyScreen())
        }
    }

    override fun initView() {
        doIfActive {
            // Listeners are installed only here, not in onCreateView, so checkbox changes before
            // initView do not reach the presenter.
            setUpListeners()
        }
    }

    override fun navigateBack() {
        doIfActive {
            // The Boolean result of popBackStack is ignored, so nothing else happens when there is
            // no entry to pop.
            findNavController().popBackStack()
        }
    }
}
