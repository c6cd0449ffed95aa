/*
 * Holds a fixed table of named int constants for other code to read by name; nothing here computes
 * or changes them at run time. Most fields get their value in the declaration, while the rest are
 * blank finals that the static block assigns once when the class is initialized. Across every
 * field, blank finals included, values strictly increase in declaration order and no two fields
 * share a value.
 */
package app.resources;

/**
 * Abstract, so it cannot be created with new; it is not final, so subclasses could still extend
 * it, and its implicit constructor is public.
 */
public abstract class DrawableIds {
	/**
	 * Compile-time constant: classes that read it get the value copied in when they are compiled,
	 * so changing a number here only reaches them once they are rebuilt too.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230843;
	public static final int abc_action_bar_item_background_material = 2131230844;
	public static final int abc_btn_borderless_material = 2131230845;
	public static final int abc_btn_check_material = 2131230846;
	public static final int abc_btn_check_material_anim = 2131230847;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230848;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230849;
	public static final int abc_btn_colored_material = 2131230850;
	public static final int abc_btn_default_mtrl_shape = 2131230851;
	public static final int abc_btn_radio_material = 2131230852;
	public static final int abc_btn_radio_material_anim = 2131230853;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230854;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230855;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230856;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230857;
	public static final int abc_cab_background_internal_bg = 2131230858;
	public static final int abc_cab_background_top_material = 2131230859;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230860;
	public static final int abc_control_background_material = 2131230861;
	public static final int abc_dialog_material_background = 2131230862;
	public static final int abc_edit_text_material = 2131230863;
	public static final int abc_ic_ab_back_material = 2131230864;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230865;
	public static final int abc_ic_clear_material = 2131230866;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230867;
	public static final int abc_ic_go_search_api_material = 2131230868;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230869;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230870;
	public static final int abc_ic_menu_overflow_material = 2131230871;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230872;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230873;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230874;
	public static final int abc_ic_search_api_material = 2131230875;
	public static final int abc_ic_voice_search_api_material = 2131230876;
	public static final int abc_item_background_holo_dark = 2131230877;
	public static final int abc_item_background_holo_light = 2131230878;
	public static final int abc_list_divider_material = 2131230879;
	public static final int abc_list_divider_mtrl_alpha = 2131230880;
	public static final int abc_list_focused_holo = 2131230881;
	public static final int abc_list_longpressed_holo = 2131230882;
	public static final int abc_list_pressed_holo_dark = 2131230883;
	public static final int abc_list_pressed_holo_light = 2131230884;
	public static final int abc_list_selector_background_transition_holo_dark = 2131230885;
	public static final int abc_list_selector_background_transition_holo_light = 2131230886;
	public static final int abc_list_selector_disabled_holo_dark = 2131230887;
	public static final int abc_list_selector_disabled_holo_light = 2131230888;
	public static final int abc_list_selector_holo_dark = 2131230889;
	public static final int abc_list_selector_holo_light = 2131230890;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;
	public static final int abc_popup_background_mtrl_mult = 2131230892;
	public static final int abc_ratingbar_indicator_material = 2131230893;
	public static final int abc_ratingbar_material = 2131230894;
	public static final int abc_ratingbar_small_material = 2131230895;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230900;
	public static final int abc_seekbar_thumb_material = 2131230901;
	public static final int abc_seekbar_tick_mark_material = 2131230902;
	public static final int abc_seekbar_track_material = 2131230903;
	public static final int abc_spinner_mtrl_am_alpha = 2131230904;
	public static final int abc_spinner_textfield_background_material = 2131230905;
	public static final int abc_star_black_48dp = 2131230906;
	public static final int abc_star_half_black_48dp = 2131230907;
	public static final int abc_switch_thumb_material = 2131230908;
	public static final int abc_switch_track_mtrl_alpha = 2131230909;
	public static final int abc_tab_indicator_material = 2131230910;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230911;
	public static final int abc_text_cursor_material = 2131230912;
	public static final int abc_text_select_handle_left_mtrl = 2131230913;
	public static final int abc_text_select_handle_middle_mtrl = 2131230914;
	public static final int abc_text_select_handle_right_mtrl = 2131230915;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230916;
	public static final int abc_textfield_default_mtrl_alpha = 2131230917;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230918;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230919;
	public static final int abc_textfield_search_material = 2131230920;
	/**
	 * From abc_ab_share_pack_mtrl_alpha to here the values rise by exactly one per field,
	 * 2131230843 to 2131230921, which is 79 fields.
	 */
	public static final int abc_vector_test = 2131230921;
	/**
	 * The run breaks here: abc_vector_test plus one is 2131230922, which no field holds, so an id
	 * must never be derived from a neighbour by adding an offset.
	 */
	public static final int avd_hide_password = 2131230951;
	public static final int avd_show_password = 2131230952;
	public static final int btn_checkbox_checked_mtrl = 2131230978;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230979;
	public static final int btn_checkbox_unchecked_mtrl = 2131230980;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230981;
	public static final int btn_radio_off_mtrl = 2131230994;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131230995;
	public static final int btn_radio_on_mtrl = 2131230996;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131230997;
	/**
	 * With design_password_eye's 2131231084 from the static block, the five design_ fields hold
	 * the consecutive values 2131231081 to 2131231085.
	 */
	public static final int design_fab_background = 2131231081;
	public static final int design_ic_visibility = 2131231082;
	public static final int design_ic_visibility_off = 2131231083;
	/**
	 * Blank final, so not a compile-time constant: other classes load it at run time, it cannot be
	 * a switch case label or an annotation value, and it reads as 0 if accessed before the static
	 * block runs, as can happen in a circular class-initialization chain.
	 */
	public static final int design_password_eye;
	public static final int design_snackbar_background = 2131231085;
	/**
	 * This is also a blank final set in the static block. Its value is 2131231266.
	 */
	public static final int ic_arrow_back_black_24;
	/**
	 * ic_clear_black_24 holds 2131231366 and ic_clock_black_24dp holds 2131231368, so the
	 * ascending order holds even where values skip.
	 */
	public static final int ic_clear_black_24 = 2131231366;
	public static final int ic_clock_black_24dp = 2131231368;
	public static final int ic_keyboard_black_24dp = 2131231527;
	public static final int ic_m3_chip_check = 2131231543;
	public static final int ic_m3_chip_checked_circle = 2131231544;
	public static final int ic_m3_chip_close = 2131231545;
	public static final int ic_mtrl_checked_circle = 2131231560;
	public static final int ic_mtrl_chip_checked_black = 2131231561;
	public static final int ic_mtrl_chip_checked_circle = 2131231562;
	public static final int ic_mtrl_chip_close_circle = 2131231563;
	/**
	 * This is also a blank final, and its value is 2131231671. It must stay distinct from every
	 * other field.
	 */
	public static final int ic_search_black_24;
	/**
	 * The twelve m3_ fields hold the consecutive values 2131231818 to 2131231829.
	 */
	public static final int m3_appbar_background = 2131231818;
	public static final int m3_avd_hide_password = 2131231819;
	public static final int m3_avd_show_password = 2131231820;
	public static final int m3_bottom_sheet_drag_handle = 2131231821;
	public static final int m3_password_eye = 2131231822;
	public static final int m3_popupmenu_background_overlay = 2131231823;
	public static final int m3_radiobutton_ripple = 2131231824;
	public static final int m3_selection_control_ripple = 2131231825;
	public static final int m3_tabs_background = 2131231826;
	public static final int m3_tabs_line_indicator = 2131231827;
	public static final int m3_tabs_rounded_line_indicator = 2131231828;
	public static final int m3_tabs_transparent_background = 2131231829;
	public static final int material_cursor_drawable = 2131231832;
	/**
	 * Blank final assigned 2131231833 in the static block, which falls between
	 * material_cursor_drawable's 2131231832 and material_ic_clear_black_24dp's 2131231834;
	 * material_ic_edit_black_24dp likewise takes 2131231835 there.
	 */
	public static final int material_ic_calendar_black_24dp;
	public static final int material_ic_clear_black_24dp = 2131231834;
	public static final int material_ic_edit_black_24dp;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231836;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231837;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231838;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231839;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231840;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231841;
	/**
	 * Counting the values the static block gives the blank finals, the mtrl_ fields from here to
	 * mtrl_tabs_default_indicator run from 2131231859 to 2131231895 without a skip, 37 fields.
	 */
	public static final int mtrl_bottomsheet_drag_handle = 2131231859;
	/**
	 * The first three mtrl_checkbox_button fields are blank finals set to 2131231860, 2131231861
	 * and 2131231862, so the declared constant 2131231863 that follows keeps the sequence
	 * unbroken.
	 */
	public static final int mtrl_checkbox_button;
	public static final int mtrl_checkbox_button_checked_unchecked;
	public static final int mtrl_checkbox_button_icon;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231863;
	public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231864;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231865;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231866;
	public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231867;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231868;
	public static final int mtrl_checkbox_button_unchecked_checked = 2131231869;
	public static final int mtrl_dialog_background = 2131231870;
	/**
	 * Blank finals and declared constants alternate here: 2131231871 and 2131231872 come from the
	 * static block, 2131231873 is declared, then 2131231874 is set in the block again.
	 */
	public static final int mtrl_dropdown_arrow;
	public static final int mtrl_ic_arrow_drop_down;
	public static final int mtrl_ic_arrow_drop_up = 2131231873;
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_check_mark = 2131231875;
	public static final int mtrl_ic_checkbox_checked = 2131231876;
	public static final int mtrl_ic_checkbox_unchecked = 2131231877;
	public static final int mtrl_ic_error = 2131231878;
	public static final int mtrl_ic_indeterminate = 2131231879;
	public static final int mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background = 2131231881;
	public static final int mtrl_popupmenu_background_overlay = 2131231882;
	public static final int mtrl_switch_thumb = 2131231883;
	public static final int mtrl_switch_thumb_checked = 2131231884;
	public static final int mtrl_switch_thumb_checked_pressed = 2131231885;
	public static final int mtrl_switch_thumb_checked_unchecked = 2131231886;
	public static final int mtrl_switch_thumb_pressed = 2131231887;
	public static final int mtrl_switch_thumb_pressed_checked = 2131231888;
	public static final int mtrl_switch_thumb_pressed_unchecked = 2131231889;
	public static final int mtrl_switch_thumb_unchecked = 2131231890;
	public static final int mtrl_switch_thumb_unchecked_checked = 2131231891;
	public static final int mtrl_switch_thumb_unchecked_pressed = 2131231892;
	public static final int mtrl_switch_track = 2131231893;
	public static final int mtrl_switch_track_decoration = 2131231894;
	public static final int mtrl_tabs_default_indicator = 2131231895;
	/**
	 * Blank final set to 2131231904, between mtrl_tabs_default_indicator's 2131231895 and
	 * notification_action_background's 2131231918.
	 */
	public static final int navigation_empty_icon;
	public static final int notification_action_background = 2131231918;
	public static final int notification_bg = 2131231919;
	public static final int notification_bg_low = 2131231920;
	public static final int notification_bg_low_normal = 2131231921;
	public static final int notification_bg_low_pressed = 2131231922;
	public static final int notification_bg_normal = 2131231923;
	public static final int notification_bg_normal_pressed = 2131231924;
	public static final int notification_icon_background = 2131231926;
	public static final int notification_template_icon_bg = 2131231929;
	public static final int notification_template_icon_low_bg = 2131231930;
	public static final int notification_tile_bg = 2131231931;
	public static final int notify_panel_notification_icon_bg = 2131231932;
	/**
	 * A jump from notify_panel_notification_icon_bg's 2131231932 to 2131232115; the last three
	 * fields still keep the ascending order.
	 */
	public static final int test_level_drawable = 2131232115;
	public static final int tooltip_frame_dark = 2131232123;
	public static final int tooltip_frame_light = 2131232124;

	static {
		design_password_eye = 2131231084;
		ic_arrow_back_black_24 = 2131231266;
		ic_search_black_24 = 2131231671;
		material_ic_calendar_black_24dp = 2131231833;
		material_ic_edit_black_24dp = 2131231835;
		mtrl_checkbox_button = 2131231860;
		mtrl_checkbox_button_checked_unchecked = 2131231861;
		mtrl_checkbox_button_icon = 2131231862;
		mtrl_dropdown_arrow = 2131231871;
		mtrl_ic_arrow_drop_down = 2131231872;
		mtrl_ic_cancel = 2131231874;
		mtrl_navigation_bar_item_background = 2131231880;
		// Last assignment, so every blank final holds its value by the time initialization
		// completes.
		navigation_empty_icon = 2131231904;
	}
}
