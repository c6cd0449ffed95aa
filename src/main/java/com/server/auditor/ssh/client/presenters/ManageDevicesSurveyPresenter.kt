/*
 * Keeps one in-memory record of which device types are selected, mirrors every checkbox toggle
 * into its selected types and pushes the record to the view after each change. attachView marks
 * the record incomplete and re-syncs all six checkboxes from it on each attach. completeSurvey
 * saves the record through the interactor before moving to the next stage, clearSurvey empties it
 * and clears it through the interactor before moving on, and resetSurvey empties it and navigates
 * back without touching the interactor. All public actions except attachView run in presenterScope
 * coroutines.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyManageDeviceType
import com.server.auditor.ssh.client.contracts.SurveyView
import kotlinx.coroutines.launch
import surveys.ManageDevicesSurveyInteractor
import moxy.MvpPresenter
import moxy.presenterScope

class ManageDevicesSurveyPresenter : MvpPresenter<SurveyView>() {
    /**
     * Outlives view re-attachments, so selections made before the view was recreated are still
     * here when attachView restores the checkboxes.
     */
    private val manageDevicesSurvey = IntroductoryOfferSurvey.ManageDevices()
    private val interactor = ManageDevicesSurveyInteractor.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, unlike attachView, which follows on every attach.
        viewState.initView()
    }

    /**
     * Example: with Hardware and Other selected, those two checkboxes are set checked and the
     * other four unchecked; the completed flag is dropped so the record only reads complete again
     * after completeSurvey or clearSurvey.
     */
    override fun attachView(view: SurveyView?) {
        super.attachView(view)
        manageDevicesSurvey.setCompleted(false)
        viewState.apply {
            setOnPremiseServersChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.OnPremiseServers))
            setNetworkDevicesChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.NetworkDevices))
            setIoTDevicesChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.IoTDevices))
            setCloudInfrastructureChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.CloudInfrastructure))
            setHardwareChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.Hardware))
            setOtherChecked(manageDevicesSurvey.selectedTypes.contains(IntroductoryOfferSurveyManageDeviceType.Other))
            sendCheckedManageDevicesInfo(manageDevicesSurvey)
        }
    }

    fun resetSurvey() {
        // Leaves the survey incomplete with no selections, and navigates back.
        presenterScope.launch {
            manageDevicesSurvey.apply {
                setCompleted(false)
                selectedTypes.clear()
            }
            viewState.apply {
                sendCheckedManageDevicesInfo(manageDevicesSurvey)
                navigateBack()
            }
        }
    }

    /**
     * Updates the checkbox first, then the selection; the setters for the other five types follow
     * the same order.
     */
    fun setCloudInfrastructure(checked: Boolean) {
        presenterScope.launch {
            viewState.setCloudInfrastructureChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.CloudInfrastructure, checked)
        }
    }

    fun completeSurvey(): Unit {
        // The view sees the completed survey before saving. navigateToNextSurveyStage follows only
        // after saveSurvey returns.
        presenterScope.launch {
            manageDevicesSurvey.setCompleted(true)
            viewState.apply {
                sendCheckedManageDevicesInfo(manageDevicesSurvey)
            }
            interactor.saveSurvey(manageDevicesSurvey)
            viewState.navigateToNextSurveyStage()
        }
    }

    fun setHardware(checked: Boolean) {
        presenterScope.launch {
            viewState.setHardwareChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.Hardware, checked)
        }
    }

    fun setIoTDevices(checked: Boolean) {
        presenterScope.launch {
            viewState.setIoTDevicesChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.IoTDevices, checked)
        }
    }

    fun setNetworkDevices(checked: Boolean) {
        presenterScope.launch {
            viewState.setNetworkDevicesChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.NetworkDevices, checked)
        }
    }

    fun setOther(checked: Boolean) {
        presenterScope.launch {
            viewState.setOtherChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.Other, checked)
        }
    }

    fun setOnPremiseServers(checked: Boolean) {
        presenterScope.launch {
            viewState.setOnPremiseServersChecked(checked)
            setDeviceTypeSelected(IntroductoryOfferSurveyManageDeviceType.OnPremiseServers, checked)
        }
    }

    /**
     * Unlike resetSurvey, marks the empty record completed, clears the stored survey through the
     * interactor and moves forward instead of back.
     */
    fun clearSurvey() {
        presenterScope.launch {
            manageDevicesSurvey.apply {
                setCompleted(true)
                selectedTypes.clear()
            }
            viewState.apply {
                sendCheckedManageDevicesInfo(manageDevicesSurvey)
            }
            interactor.clearSurvey()
            viewState.navigateToNextSurveyStage()
        }
    }

    /**
     * Adds or removes the type, then enables the complete button only while at least one type is
     * selected: checking Hardware and later unchecking it leaves no selection, so the button is
     * disabled again.
     */
    private fun setDeviceTypeSelected(type: IntroductoryOfferSurveyManageDeviceType, checked: Boolean) {
        if (checked) {
            manageDevicesSurvey.selectedTypes.add(type)
        } else {
            manageDevicesSurvey.selectedTypes.remove(type)
        }
        viewState.setCompleteSurveyButtonEnabled(manageDevicesSurvey.selectedTypes.isNotEmpty())
        viewState.sendCheckedManageDevicesInfo(manageDevicesSurvey)
    }
}
