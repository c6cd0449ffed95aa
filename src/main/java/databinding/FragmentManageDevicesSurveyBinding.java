/*
 * inflate loads the survey layout and finds each checkbox and button once, storing them in final
 * fields. Callers read state from the checkbox fields and set click listeners on the two buttons.
 * An id absent from the layout leaves its field null instead of failing at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.server.auditor.ssh.client.R;

/**
 * View binding of {@code fragment_manage_devices_survey}, written by hand as this build generates none.
 */
public final class FragmentManageDevicesSurveyBinding {

    private final LinearLayout rootView;
    public final CheckBox onPremiseServersCheckbox;
    public final CheckBox networkDevicesCheckbox;
    public final CheckBox iotDevicesCheckbox;
    public final CheckBox cloudInfrastructureCheckbox;
    public final CheckBox hardwareCheckbox;
    public final CheckBox otherCheckbox;
    public final Button completeSurveyButton;
    public final Button clearSurveyButton;

    /**
     * Fields are filled once here; the binding never looks them up again.
     */
    private FragmentManageDevicesSurveyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        onPremiseServersCheckbox = rootView.findViewById(R.id.on_premise_servers_checkbox);
        networkDevicesCheckbox = rootView.findViewById(R.id.network_devices_checkbox);
        iotDevicesCheckbox = rootView.findViewById(R.id.iot_devices_checkbox);
        cloudInfrastructureCheckbox = rootView.findViewById(R.id.cloud_infrastructure_checkbox);
        hardwareCheckbox = rootView.findViewById(R.id.hardware_checkbox);
        otherCheckbox = rootView.findViewById(R.id.other_checkbox);
        completeSurveyButton = rootView.findViewById(R.id.complete_survey_button);
        clearSurveyButton = rootView.findViewById(R.id.clear_survey_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentManageDevicesSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself rather than the parent, so it
        // can be cast below.
        View root = inflater.inflate(R.layout.fragment_manage_devices_survey, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws a NullPointerException.
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, else this throws ClassCastException.
        return new FragmentManageDevicesSurveyBinding((LinearLayout) root);
    }
}
