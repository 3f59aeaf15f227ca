/*
 * Groups named int values into four nested holder classes, StringResources, LayoutResources,
 * IdResources and AttrResources, which callers read by qualified name such as
 * IabResources.IdResources.billing. Nothing in the file reads them itself. Every field is public
 * static final int, and most are set in their declarations, which makes them compile-time
 * constants that javac copies into each class that references them. A few fields per class, mostly
 * the billing and purchases names, are blank finals filled by that class's own static block. Those
 * are read at run time, and reading one initialises only the nested class that declares it. There
 * is no shared mutable state and no call order to keep, since each value is fixed once its class
 * has been initialised.
 */
package com.solroria.billing;

/**
 * Declared final, and its only members are the four nested classes, so it serves purely as a
 * namespace. With no explicit constructor Java supplies a public no-argument one, but an instance
 * carries no state, and every value is reached through a nested class name instead.
 */
public final class IabResources {

	/**
	 * String identifiers. Each nested class is a separate class to the JVM: reading
	 * IabResources.StringResources.billing_general_error initialises StringResources alone and
	 * runs its static block, while neither IabResources nor the sibling classes are initialised by
	 * that read.
	 */
	public static final class StringResources {
		/**
		 * Set by its initializer, so it is a constant variable. A reference such as
		 * StringResources.abc_action_bar_home_description compiles to the literal 2131230720
		 * inside the caller, so changing the number here reaches callers only when they are
		 * recompiled too.
		 */
		public static final int abc_action_bar_home_description = 2131230720;
		public static final int abc_action_bar_home_description_format = 2131230721;
		public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
		public static final int abc_action_bar_up_description = 2131230723;
		public static final int abc_action_menu_overflow_description = 2131230724;
		public static final int abc_action_mode_done = 2131230725;
		public static final int abc_activity_chooser_view_see_all = 2131230726;
		public static final int abc_activitychooserview_choose_application = 2131230727;
		public static final int abc_capital_off = 2131230728;
		public static final int abc_capital_on = 2131230729;
		/**
		 * Values in this class are not in declaration order and have gaps, so no code may step
		 * through them as a range. abc_capital_on is 2131230729, the next field jumps to
		 * 2131231032, and abc_search_hint after this run drops back to 2131230730.
		 */
		public static final int abc_font_family_body_1_material = 2131231032;
		public static final int abc_font_family_body_2_material = 2131231033;
		public static final int abc_font_family_button_material = 2131231034;
		public static final int abc_font_family_caption_material = 2131231035;
		public static final int abc_font_family_display_1_material = 2131231036;
		public static final int abc_font_family_display_2_material = 2131231037;
		public static final int abc_font_family_display_3_material = 2131231038;
		public static final int abc_font_family_display_4_material = 2131231039;
		public static final int abc_font_family_headline_material = 2131231040;
		public static final int abc_font_family_menu_material = 2131231041;
		public static final int abc_font_family_subhead_material = 2131231042;
		public static final int abc_font_family_title_material = 2131231043;
		public static final int abc_search_hint = 2131230730;
		public static final int abc_searchview_description_clear = 2131230731;
		public static final int abc_searchview_description_query = 2131230732;
		public static final int abc_searchview_description_search = 2131230733;
		public static final int abc_searchview_description_submit = 2131230734;
		public static final int abc_searchview_description_voice = 2131230735;
		public static final int abc_shareactionprovider_share_with = 2131230736;
		public static final int abc_shareactionprovider_share_with_application = 2131230737;
		public static final int abc_toolbar_collapse_description = 2131230738;
		/**
		 * Each value is written out as its own literal, so adding, removing or moving a field
		 * never shifts another field's number. app_description (2131230945) and app_name
		 * (2131230946) stay put whatever is inserted between them.
		 */
		public static final int app_description = 2131230945;
		public static final int app_name = 2131230946;
		public static final int appbar_scrolling_view_behavior = 2131231047;
		/**
		 * The billing entries mix two kinds of field. billing_buy, billing_items_for_sale,
		 * billing_items_transactions, billing_not_supported_title, billing_nothing_bought,
		 * billing_nothing_to_sale, billing_restoring_transactions_error and billing_select_item
		 * are constants. The other seven are blank finals filled by the static block below. Only
		 * the constants may serve as switch case labels or annotation values.
		 */
		public static final int billing_buy = 2131230947;
		/**
		 * Blank final that gets 2131230953 from the static block. A case label of
		 * StringResources.billing_general_error therefore does not compile, whereas one of
		 * StringResources.billing_buy does; code that must branch on this value compares with if
		 * instead.
		 */
		public static final int billing_general_error;
		public static final int billing_items_for_sale = 2131230954;
		public static final int billing_items_transactions = 2131230955;
		/**
		 * Blank final like billing_general_error. Its neighbour billing_not_supported_title
		 * (2131230959) is a constant, so in a switch over this pair only the title can appear as a
		 * label.
		 */
		public static final int billing_not_supported_message;
		public static final int billing_not_supported_title = 2131230959;
		public static final int billing_nothing_bought = 2131230960;
		public static final int billing_nothing_to_sale = 2131230961;
		/**
		 * The three purchase-state names are all blank finals, set to 2131230962, 2131230963 and
		 * 2131230964 in the static block. Mapping a state onto one of them needs an if chain
		 * rather than a switch. Lookups should still go by name, since each value is written
		 * independently.
		 */
		public static final int billing_purchase_state_canceled;
		public static final int billing_purchase_state_purchased;
		public static final int billing_purchase_state_refunded;
		/**
		 * billing_restore_transactions (2131230965) and billing_restoring_transactions
		 * (2131230966) are blank finals, while the similarly named
		 * billing_restoring_transactions_error just below is an ordinary constant at 2131230967.
		 */
		public static final int billing_restore_transactions;
		public static final int billing_restoring_transactions;
		public static final int billing_restoring_transactions_error = 2131230967;
		public static final int billing_select_item = 2131230968;
		public static final int bottom_sheet_behavior = 2131231051;
		public static final int character_counter_pattern = 2131231052;
		/**
		 * The common_google_play_services entries are plain constants numbered 2131230740 to
		 * 2131230753 in declaration order, one apart. After compilation each caller holds its own
		 * copy of the number it used.
		 */
		public static final int common_google_play_services_enable_button = 2131230740;
		public static final int common_google_play_services_enable_text = 2131230741;
		public static final int common_google_play_services_enable_title = 2131230742;
		public static final int common_google_play_services_install_button = 2131230743;
		public static final int common_google_play_services_install_text = 2131230744;
		public static final int common_google_play_services_install_title = 2131230745;
		public static final int common_google_play_services_notification_ticker = 2131230746;
		public static final int common_google_play_services_unknown_issue = 2131230747;
		public static final int common_google_play_services_unsupported_text = 2131230748;
		public static final int common_google_play_services_update_button = 2131230749;
		public static final int common_google_play_services_update_text = 2131230750;
		public static final int common_google_play_services_update_title = 2131230751;
		public static final int common_google_play_services_updating_text = 2131230752;
		public static final int common_google_play_services_wear_update_text = 2131230753;
		public static final int common_open_on_phone = 2131230754;
		public static final int common_signin_button_text = 2131230755;
		public static final int common_signin_button_text_long = 2131230756;
		/**
		 * Referenced by this exact field name, so renaming it breaks every source file that uses
		 * it. Classes already compiled keep working, because they hold the inlined 2131231053
		 * rather than a link to the field.
		 */
		public static final int error_report_email_adress = 2131231053;
		public static final int help_url = 2131230972;
		public static final int icon_for_the_mime_type_of_this_entry = 2131230973;
		public static final int learn_more = 2131230984;
		public static final int password_toggle_content_description = 2131231054;
		public static final int path_password_eye = 2131231055;
		public static final int path_password_eye_mask_strike_through = 2131231056;
		public static final int path_password_eye_mask_visible = 2131231057;
		public static final int path_password_strike_through = 2131231058;
		/**
		 * The suffix of these names does not set value order: percent_0 is 2131231059, percent_100
		 * is 2131231060 and percent_50 is 2131231061. Comparing these ints says nothing about the
		 * percentages the names mention.
		 */
		public static final int percent_0 = 2131231059;
		public static final int percent_100 = 2131231060;
		public static final int percent_50 = 2131231061;
		public static final int search_menu_title = 2131230764;
		public static final int status_bar_notification_info_overflow = 2131230765;
		public static final int v7_preference_off = 2131231064;
		public static final int v7_preference_on = 2131231065;

		/**
		 * A second run of fields starts here, with capitalised names and values from 2131230768
		 * upward. They share the class with the block above, so none may reuse a name from it,
		 * because Java rejects two fields with one name in one class.
		 */
		public static final int About = 2131230768;
		public static final int Accept = 2131230769;
		public static final int Backup = 2131230771;
		public static final int Backups = 2131230772;
		public static final int BuyApp = 2131230773;
		public static final int Color = 2131230774;
		public static final int ColorAlpha = 2131230775;
		public static final int ColorHue = 2131230776;
		public static final int ColorSaturation = 2131230777;
		public static final int ColorValue = 2131230778;
		public static final int Continue = 2131230779;
		public static final int Decline = 2131230781;
		public static final int Default = 2131230782;
		public static final int Delete = 2131230783;
		public static final int DeleteAll = 2131230784;
		/**
		 * Names such as DialogReleaseNotes_ShowLater and DirectoryView_ShareContent_Multiple are
		 * ordinary identifiers to Java. The part before the underscore creates no nested scope, so
		 * they are read as StringResources.DirectoryView_ShareContent_Multiple and so on.
		 */
		public static final int DialogReleaseNotes_ShowLater = 2131230785; 
		public static final int DirectoryView_ShareContent_Multiple = 2131230786;
		public static final int DirectoryView_ShareContent_Single = 2131230787;
		public static final int DirectoryView_ShareSubject_Multiple = 2131230788;
		public static final int DirectoryView_ShareSubject_Single = 2131230789;
		public static final int Documentation = 2131230790;
		public static final int DrawerLogic_NavigationDrawerClose = 2131230791;
		public static final int DrawerLogic_NavigationDrawerOpen = 2131230792;
		public static final int Edit = 2131230793;
		public static final int ErrorReport_ChooserText = 2131230795;
		public static final int ErrorReport_Subject = 2131230796;
		public static final int ErrorReport_Text = 2131230797;
		public static final int ErrorReport_TextInsertDetails = 2131230798;
		public static final int ExplainStoragePermission_Explanation = 2131230803;
		public static final int ExplainStoragePermission_Title = 2131230804;
		public static final int ExplainWritePermission_AskForPermissionAgain = 2131230806;
		public static final int ExplainWritePermission_GrantInAppSettings = 2131230807;
		public static final int Feedback = 2131230809;
		public static final int Feedback_Title = 2131230810;
		public static final int Feedback_insert_details = 2131230811;
		public static final int FileManager_DeleteNFiles = 2131230813;
		public static final int FileManager_NoFileToDelete = 2131230814;
		public static final int FileManager_NoFilesToShow = 2131230815;
		public static final int FileManager_SwitchingToFolder = 2131230816;
		/**
		 * StringResources.GoPro (2131230820) shares its simple name with IdResources.GoPro
		 * (2131689648), and the values differ. A caller that static-imports both cannot use the
		 * bare name GoPro and must qualify it with the nested class.
		 */
		public static final int GoPro = 2131230820;
		public static final int GoPro_Message = 2131230821;
		public static final int GooglePlay_StartError = 2131230822;
		public static final int HomeSetTo = 2131230823;
		public static final int InAppBilling = 2131230824;
		public static final int LicenseResult_Trial = 2131230832;
		public static final int LicenseResult_TrialExpired = 2131230833;
		public static final int LicenseResult_TrialExtended = 2131230834;
		public static final int LicenseState_Licensed = 2131230835;
		public static final int LicenseState_NotLicensed = 2131230836;
		public static final int LicenseState_Unknown = 2131230837;
		public static final int LicenseVerification_Message = 2131230838;
		public static final int LicenseVerification_Title = 2131230839;
		public static final int MoreApps = 2131230846;
		public static final int NSelected = 2131230847;
		public static final int NoActionFound = 2131230848;
		/**
		 * These three are separate constants from Pref_DeleteLogFile_Key further down. The title
		 * is 2131230857 and the key is 2131230996, so swapping one for the other at a call site
		 * still compiles but yields a different identifier.
		 */
		public static final int Pref_DeleteLogFile_CouldNotDelete = 2131230855;
		public static final int Pref_DeleteLogFile_Deleted = 2131230856;
		public static final int Pref_DeleteLogFile_Title = 2131230857;
		public static final int Pref_LogToFile_Summary_Active = 2131230868;
		public static final int Pref_LogToFile_Summary_Inactive = 2131230869;
		public static final int Pref_LogToFile_Title = 2131230870;
		public static final int Pref_Ringtone_Silent = 2131230879;
		public static final int Pref_Ringtone_SystemStandard = 2131230880;
		public static final int Pref_Section_Logging = 2131230890;
		public static final int Pref_ShareLogFile_NoFile = 2131230895;
		public static final int Pref_ShareLogFile_Title = 2131230896;
		public static final int Quit = 2131230913;
		public static final int RateThisApp = 2131230914;
		public static final int Required = 2131230916;
		public static final int Reset = 2131230917;
		public static final int Restore = 2131230918;
		public static final int Save = 2131230920;
		public static final int SelectAll = 2131230921;
		public static final int Set = 2131230924;
		public static final int Settings = 2131230925;
		public static final int Share = 2131230926;
		public static final int ShareLogFile_FileCantBeShared = 2131230927;
		public static final int ShareLogFile_Mail_Subject = 2131230928;
		public static final int ShareLogFile_NoSharingAppFound = 2131230929;
		public static final int ShareLogFile_ShareWith = 2131230930;
		public static final int SpeechRecognition_RequestInstallation_HideButtons = 2131230935;
		public static final int SpeechRecognition_RequestInstallation_Install = 2131230936;
		public static final int SpeechRecognition_RequestInstallation_Message = 2131230937;
		public static final int SpeechRecognition_RequestInstallation_Title = 2131230938;
		public static final int Undo = 2131230944;
		/**
		 * LogTag, OutputDir and the Pref_*_Key fields come after the display strings, yet their
		 * values, 2131230989 to 2131231015, lie above most of them. BreadCrumbsFragment_Dir_Root,
		 * declared last, is lower still at 2131230987.
		 */
		public static final int LogTag = 2131230989;
		public static final int OutputDir = 2131230993;
		public static final int Pref_DeleteLogFile_Key = 2131230996;
		public static final int Pref_LogToFile_Key = 2131231008;
		public static final int Pref_ShareLogFile_Key = 2131231015;
		public static final int BreadCrumbsFragment_Dir_Root = 2131230987;

		// Assigned at class initialization, so these are not compile-time constants
		static {
			// Each blank final declared above must be assigned exactly once here. Dropping a line
			// makes javac report the field as possibly unassigned, and assigning one twice is also
			// a compile error. Line order inside the block carries no meaning, because no
			// assignment reads another field. Class initialisation holds the JVM's initialisation
			// lock, so a thread first reading billing_general_error waits until the block
			// completes and then sees 2131230953.
			billing_general_error = 2131230953;
			billing_not_supported_message = 2131230958;
			billing_purchase_state_canceled = 2131230962;
			billing_purchase_state_purchased = 2131230963;
			billing_purchase_state_refunded = 2131230964;
			billing_restore_transactions = 2131230965;
			billing_restoring_transactions = 2131230966;
		}
	}

	/**
	 * Layout identifiers, numbered from 2130903040 up, apart from the StringResources values.
	 * Every field in every nested class has the same int type, so an int carries no sign of which
	 * class it came from, and callers must keep track of the kind themselves.
	 */
	public static final class LayoutResources {
		/**
		 * Declaration order and value order match for the abc_ entries: they run 2130903040
		 * through 2130903066, each one more than the last.
		 */
		public static final int abc_action_bar_title_item = 2130903040;
		public static final int abc_action_bar_up_container = 2130903041;
		public static final int abc_action_bar_view_list_nav_layout = 2130903042;
		public static final int abc_action_menu_item_layout = 2130903043;
		public static final int abc_action_menu_layout = 2130903044;
		public static final int abc_action_mode_bar = 2130903045;
		public static final int abc_action_mode_close_item_material = 2130903046;
		public static final int abc_activity_chooser_view = 2130903047;
		public static final int abc_activity_chooser_view_list_item = 2130903048;
		public static final int abc_alert_dialog_button_bar_material = 2130903049;
		public static final int abc_alert_dialog_material = 2130903050;
		public static final int abc_alert_dialog_title_material = 2130903051;
		public static final int abc_dialog_title_material = 2130903052;
		public static final int abc_expanded_menu_layout = 2130903053;
		public static final int abc_list_menu_item_checkbox = 2130903054;
		public static final int abc_list_menu_item_icon = 2130903055;
		public static final int abc_list_menu_item_layout = 2130903056;
		public static final int abc_list_menu_item_radio = 2130903057;
		public static final int abc_popup_menu_header_item_layout = 2130903058;
		public static final int abc_popup_menu_item_layout = 2130903059;
		public static final int abc_screen_content_include = 2130903060;
		public static final int abc_screen_simple = 2130903061;
		public static final int abc_screen_simple_overlay_action_mode = 2130903062;
		public static final int abc_screen_toolbar = 2130903063;
		public static final int abc_search_dropdown_item_icons_2line = 2130903064;
		public static final int abc_search_view = 2130903065;
		public static final int abc_select_dialog_material = 2130903066;
		/**
		 * abstract_preference_activity (2130903067) and the als_ entries continue the sequence to
		 * 2130903075. That leaves 2130903076 to 2130903079 for the four blank-final billing
		 * layouts that follow.
		 */
		public static final int abstract_preference_activity = 2130903067;
		public static final int als_color_indicator = 2130903068;
		public static final int als_color_picker = 2130903069;
		public static final int als_color_selector_seekbars = 2130903070;
		public static final int als_dialog = 2130903071;
		public static final int als_dialog_button_panel = 2130903072;
		public static final int als_dialog_fragment_html = 2130903073;
		public static final int als_dialog_fragment_list = 2130903074;
		public static final int als_dialog_fragment_message = 2130903075;
		/**
		 * These four are blank finals set in the static block, so they are read at run time and
		 * initialise LayoutResources on first access. bread_crumbs_fragment just after is
		 * different: its 2130903080 is inlined into callers.
		 */
		public static final int billing_activity;
		public static final int billing_entry;
		public static final int billing_fragment;
		public static final int billing_spinner_selected_entry;
		public static final int bread_crumbs_fragment = 2130903080;
		public static final int bread_crumbs_fragment_item = 2130903081;
		public static final int design_bottom_navigation_item = 2130903082;
		public static final int design_bottom_sheet_dialog = 2130903083;
		public static final int design_layout_snackbar = 2130903084;
		public static final int design_layout_snackbar_include = 2130903085;
		public static final int design_layout_tab_icon = 2130903086;
		public static final int design_layout_tab_text = 2130903087;
		public static final int design_menu_item_action_area = 2130903088;
		public static final int design_navigation_item = 2130903089;
		public static final int design_navigation_item_header = 2130903090;
		public static final int design_navigation_item_separator = 2130903091;
		public static final int design_navigation_item_subheader = 2130903092;
		public static final int design_navigation_menu = 2130903093;
		public static final int design_navigation_menu_item = 2130903094;
		public static final int design_text_input_password_icon = 2130903095;
		public static final int dids = 2130903096;
		public static final int directory_listadapter_entry = 2130903097;
		/**
		 * Gaps appear from here on. directory_listadapter_entry is 2130903097 but
		 * fragment_recyclerview jumps to 2130903100, and material_listitem_multichoice to
		 * 2130903102, so the values are sparse rather than a dense index.
		 */
		public static final int fragment_recyclerview = 2130903100;
		public static final int material_listitem_multichoice = 2130903102;
		public static final int material_listitem_nochoice = 2130903103;
		public static final int material_listitem_singlechoice = 2130903104;
		/**
		 * notification_action through notification_template_part_time run from 2130903106 to
		 * 2130903120 without a gap, in their declaration order.
		 */
		public static final int notification_action = 2130903106;
		public static final int notification_action_tombstone = 2130903107;
		public static final int notification_media_action = 2130903108;
		public static final int notification_media_cancel_action = 2130903109;
		public static final int notification_template_big_media = 2130903110;
		public static final int notification_template_big_media_custom = 2130903111;
		public static final int notification_template_big_media_narrow = 2130903112;
		public static final int notification_template_big_media_narrow_custom = 2130903113;
		public static final int notification_template_custom_big = 2130903114;
		public static final int notification_template_icon_group = 2130903115;
		public static final int notification_template_lines_media = 2130903116;
		public static final int notification_template_media = 2130903117;
		public static final int notification_template_media_custom = 2130903118;
		public static final int notification_template_part_chronometer = 2130903119;
		public static final int notification_template_part_time = 2130903120;
		/**
		 * The preference layouts skip values. preference is 2130903122 but preference_category is
		 * 2130903124, and preference_dropdown_material is 2130903128 but preference_information is
		 * 2130903130. Counting up from one field does not reliably land on the next.
		 */
		public static final int preference = 2130903122;
		public static final int preference_category = 2130903124;
		public static final int preference_category_material = 2130903125;
		public static final int preference_dialog_edittext = 2130903126;
		public static final int preference_dropdown = 2130903127;
		public static final int preference_dropdown_material = 2130903128;
		public static final int preference_information = 2130903130;
		public static final int preference_information_material = 2130903131;
		public static final int preference_list_fragment = 2130903132;
		public static final int preference_material = 2130903133;
		public static final int preference_recyclerview = 2130903134;
		public static final int preference_widget_checkbox = 2130903135;
		public static final int preference_widget_seekbar = 2130903136;
		public static final int preference_widget_seekbar_material = 2130903137;
		public static final int preference_widget_switch = 2130903138;
		public static final int preference_widget_switch_compat = 2130903139;
		/**
		 * purchases_entry (2130903140) and purchases_fragment (2130903141) are the remaining blank
		 * finals of this class. In value they sit between preference_widget_switch_compat
		 * (2130903139) and seekbar_preference (2130903143).
		 */
		public static final int purchases_entry;
		public static final int purchases_fragment;
		public static final int seekbar_preference = 2130903143;
		public static final int select_dialog_item_material = 2130903144;
		public static final int select_dialog_multichoice_material = 2130903145;
		public static final int select_dialog_singlechoice_material = 2130903146;
		/**
		 * Last field, and at 2130903149 the highest value in LayoutResources.
		 */
		public static final int support_simple_spinner_dropdown_item = 2130903149;

		// Assigned at class initialization, so these are not compile-time constants
		static {
			// Same six names as the blank-final declarations above, one assignment each. Omitting,
			// say, the purchases_fragment line would stop the class compiling rather than leave
			// the field at zero.
			billing_activity = 2130903076;
			billing_entry = 2130903077;
			billing_fragment = 2130903078;
			billing_spinner_selected_entry = 2130903079;
			purchases_entry = 2130903140;
			purchases_fragment = 2130903141;
		}
	}

	/**
	 * View identifiers. Several simple names here also appear in AttrResources, among them alpha,
	 * icon, title, showTitle and tabMode, and design_menu_item_action_area appears in
	 * LayoutResources too. The values differ, for example IdResources.title is 2131689553 and
	 * AttrResources.title is 2130771979, so the nested class prefix must be kept.
	 */
	public static final class IdResources {
		/**
		 * Sorted by name, not by value: action0 is 2131689701, while action_bar right after it is
		 * 2131689579.
		 */
		public static final int action0 = 2131689701;
		public static final int action_bar = 2131689579;
		public static final int action_bar_activity_content = 2131689472;
		public static final int action_bar_container = 2131689578;
		public static final int action_bar_root = 2131689574;
		public static final int action_bar_spinner = 2131689473;
		public static final int action_bar_subtitle = 2131689545;
		public static final int action_bar_title = 2131689544;
		public static final int action_container = 2131689698;
		public static final int action_context_bar = 2131689580;
		public static final int action_divider = 2131689705;
		public static final int action_image = 2131689699;
		public static final int action_menu_divider = 2131689474;
		public static final int action_menu_presenter = 2131689475;
		public static final int action_mode_bar = 2131689576;
		public static final int action_mode_bar_stub = 2131689575;
		public static final int action_mode_close_button = 2131689546;
		public static final int action_text = 2131689700;
		public static final int actions = 2131689714;
		public static final int activity_chooser_view_content = 2131689547;
		public static final int add = 2131689502;
		public static final int adjust_height = 2131689530;
		public static final int adjust_width = 2131689531;
		public static final int alertTitle = 2131689567;
		public static final int all = 2131689526;
		public static final int alpha = 2131689611;
		public static final int always = 2131689532;
		public static final int auto = 2131689509;
		public static final int beginning = 2131689528;
		public static final int bottom = 2131689510;
		public static final int breadcrumbs_panel = 2131689632;
		public static final int breadcrumbs_scroller = 2131689631;
		public static final int buttonPanel = 2131689554;
		public static final int buttonPanelMissingFooter = 2131689614;
		public static final int cancel_action = 2131689702;
		public static final int center = 2131689511;
		public static final int center_horizontal = 2131689512;
		public static final int center_vertical = 2131689513;
		public static final int checkbox = 2131689570;
		public static final int chronometer = 2131689710;
		public static final int clip_horizontal = 2131689522;
		public static final int clip_vertical = 2131689523;
		public static final int collapseActionView = 2131689533;
		/**
		 * Name order here differs from value order: colorSelectorPalette is 2131689607 while the
		 * later colorSelectorSeekBars is 2131689606.
		 */
		public static final int colorIndicator = 2131689600;
		public static final int colorName = 2131689602;
		public static final int colorSelectorPalette = 2131689607;
		public static final int colorSelectorSeekBars = 2131689606;
		public static final int contentPanel = 2131689557;
		public static final int crumb = 2131689633;
		public static final int custom = 2131689564;
		public static final int customContent = 2131689613;
		public static final int customPanel = 2131689563;
		public static final int dark = 2131689540;
		public static final int decor_content_parent = 2131689577;
		public static final int default_activity_button = 2131689550;
		public static final int design_bottom_sheet = 2131689637;
		public static final int design_menu_item_action_area = 2131689644;
		public static final int design_menu_item_action_area_stub = 2131689643;
		public static final int design_menu_item_text = 2131689642;
		public static final int design_navigation_view = 2131689641;
		public static final int disableHome = 2131689490;
		public static final int edit_query = 2131689581;
		public static final int end = 2131689514;
		public static final int end_padder = 2131689720;
		public static final int enterAlways = 2131689497;
		public static final int enterAlwaysCollapsed = 2131689498;
		public static final int exitUntilCollapsed = 2131689499;
		public static final int expand_activities_button = 2131689548;
		public static final int expanded_menu = 2131689569;
		public static final int fill = 2131689524;
		public static final int fill_horizontal = 2131689525;
		public static final int fill_vertical = 2131689515;
		public static final int fixed = 2131689542;
		public static final int home = 2131689476;
		public static final int homeAsUp = 2131689491;
		public static final int hue = 2131689608;
		public static final int icon = 2131689552;
		public static final int icon_frame = 2131689725;
		public static final int icon_group = 2131689715;
		public static final int icon_only = 2131689537;
		public static final int ifRoom = 2131689534;
		public static final int image = 2131689549;
		public static final int info = 2131689711;
		public static final int item_touch_helper_previous_elevation = 2131689477;
		public static final int largeLabel = 2131689635;
		public static final int left = 2131689516;
		public static final int light = 2131689541;
		public static final int line1 = 2131689716;
		public static final int line3 = 2131689718;
		public static final int listMode = 2131689487;
		public static final int list_item = 2131689551;
		public static final int media_actions = 2131689704;
		public static final int message = 2131689621;
		public static final int middle = 2131689529;
		public static final int mini = 2131689527;
		public static final int multiply = 2131689503;
		public static final int navigation_header_container = 2131689640;
		public static final int never = 2131689535;
		public static final int none = 2131689492;
		public static final int normal = 2131689488;
		public static final int notification_background = 2131689713;
		public static final int notification_main_column = 2131689707;
		public static final int notification_main_column_container = 2131689706;
		public static final int originalColor = 2131689604;
		public static final int parallax = 2131689520;
		public static final int parentPanel = 2131689556;
		public static final int pin = 2131689521;
		public static final int progress_circular = 2131689478;
		public static final int progress_horizontal = 2131689479;
		public static final int radio = 2131689572;
		public static final int right = 2131689517;
		public static final int right_icon = 2131689712;
		public static final int right_side = 2131689708;
		public static final int rootPanel = 2131689612;
		public static final int saturation = 2131689609;
		public static final int screen = 2131689504;
		public static final int scroll = 2131689500;
		public static final int scrollIndicatorDown = 2131689562;
		public static final int scrollIndicatorUp = 2131689558;
		public static final int scrollView = 2131689559;
		public static final int scrollable = 2131689543;
		public static final int search_badge = 2131689583;
		public static final int search_bar = 2131689582;
		public static final int search_button = 2131689584;
		public static final int search_close_btn = 2131689589;
		public static final int search_edit_frame = 2131689585;
		public static final int search_go_btn = 2131689591;
		public static final int search_mag_icon = 2131689586;
		public static final int search_plate = 2131689587;
		public static final int search_src_text = 2131689588;
		public static final int search_voice_btn = 2131689592;
		public static final int seekbar = 2131689730;
		public static final int seekbar_value = 2131689731;
		public static final int selectedColor = 2131689601;
		public static final int selectedColorValue = 2131689603;
		public static final int selectionIndicator = 2131689605;
		public static final int shortcut = 2131689571;
		public static final int showCustom = 2131689493;
		public static final int showHome = 2131689494;
		public static final int showTitle = 2131689495;
		public static final int smallLabel = 2131689634;
		public static final int snackbar_action = 2131689639;
		public static final int snackbar_text = 2131689638;
		public static final int snap = 2131689501;
		public static final int spacer = 2131689555;
		public static final int split_action_bar = 2131689480;
		public static final int src_atop = 2131689505;
		public static final int src_in = 2131689506;
		public static final int src_over = 2131689507;
		public static final int standard = 2131689538;
		public static final int start = 2131689518;
		public static final int status_bar_latest_event_content = 2131689703;
		public static final int submenuarrow = 2131689573;
		public static final int submit_area = 2131689590;
		public static final int tabMode = 2131689489;
		public static final int text = 2131689719;
		public static final int text2 = 2131689717;
		public static final int textSpacerNoButtons = 2131689561;
		public static final int textSpacerNoTitle = 2131689560;
		public static final int text_input_password_toggle = 2131689645;
		public static final int textinput_counter = 2131689481;
		public static final int textinput_error = 2131689482;
		public static final int time = 2131689709;
		public static final int title = 2131689553;
		public static final int titleDividerNoCustom = 2131689568;
		public static final int title_template = 2131689566;
		public static final int top = 2131689519;
		public static final int topPanel = 2131689565;
		public static final int touch_outside = 2131689636;
		public static final int transition_current_scene = 2131689483;
		public static final int transition_scene_layoutid_cache = 2131689484;
		public static final int up = 2131689485;
		public static final int useLogo = 2131689496;
		public static final int value = 2131689610;
		public static final int view_offset_helper = 2131689486;
		public static final int wide = 2131689539;
		public static final int withText = 2131689536;
		public static final int wrap_content = 2131689508;
		/**
		 * A second, unsorted group starts here. content (2131689594) and the master and detail
		 * names fall between entries of the sorted list above in value, so splitting fields into
		 * groups has no effect on the numbers.
		 */
		public static final int content = 2131689594;
		public static final int detailsFragment = 2131689599;
		public static final int detailsPane = 2131689597;
		public static final int fragmentTitle = 2131689598;
		public static final int masterFragment = 2131689596;
		public static final int select_dialog_listview = 2131689593;
		public static final int toolbar = 2131689595;
		/**
		 * list, masked, resetButton, spinner, switchWidget, the tvLabel fields and visible hold
		 * values 2131689727 to 2131689748. billing_feature_state, set in the static block, takes
		 * 2131689733, between switchWidget (2131689732) and resetButton (2131689739), so
		 * blank-final and constant values interleave.
		 */
		public static final int list = 2131689729;
		public static final int masked = 2131689748;
		public static final int resetButton = 2131689739;
		public static final int spinner = 2131689727;
		public static final int switchWidget = 2131689732;
		public static final int tvLabel1 = 2131689740;
		public static final int tvLabel2 = 2131689741;
		public static final int tvLabel3 = 2131689742;
		public static final int visible = 2131689747;

		/**
		 * Standalone constant. The blank lines around it group fields for the reader only and
		 * change nothing about how Java treats them.
		 */
		public static final int recyclerview = 2131689688;

		/**
		 * billing and purchases are blank finals, given 2131689622 and 2131689623 in the static
		 * block. Like the other blank finals they cannot label a switch case, and reading either
		 * one initialises IdResources.
		 */
		public static final int billing;
		public static final int purchases;
		/**
		 * These receive 2131689624, 2131689625 and 2131689626 below. The static block lists its
		 * assignments alphabetically rather than in this declaration order, which changes nothing,
		 * since each assignment stands alone.
		 */
		public static final int billing_feature_title;
		public static final int billing_feature_price;
		public static final int billing_feature_description;
		public static final int billing_item_choices;
		/**
		 * billing_buy_button (2131689628) and billing_buy_button_icon (2131689629) are blank
		 * finals, but billing_buy_button_button beside them is a constant at 2131689630. In a
		 * switch over these three ids, only billing_buy_button_button can be a case label.
		 */
		public static final int billing_buy_button;
		public static final int billing_buy_button_icon;
		public static final int billing_buy_button_button = 2131689630;
		/**
		 * Takes 2131689733 in the static block, well apart from the other billing ids at
		 * 2131689622 to 2131689630, so the billing ids do not form one contiguous range.
		 */
		public static final int billing_feature_state;

        /**
         * HTMLDialogLayout, header and htmldialogwebview hold the consecutive values 2131689618 to
         * 2131689620. The button ids just below follow neither their declaration order nor their
         * names: NeutralButton is 2131689615, NegativeButton 2131689616 and PositiveButton
         * 2131689617.
         */
        public static final int HTMLDialogLayout = 2131689618;
        public static final int header = 2131689619;
        public static final int htmldialogwebview = 2131689620;
        public static final int NegativeButton = 2131689616;
        public static final int NeutralButton = 2131689615;
        public static final int PositiveButton = 2131689617;

        /**
         * Deny is 2131689646, Nag 2131689647 and GoPro 2131689648. This GoPro is distinct from
         * StringResources.GoPro, so the qualifying class decides which value a caller gets.
         */
        public static final int Deny = 2131689646;
        public static final int GoPro = 2131689648;
        public static final int Nag = 2131689647;

		// Assigned at class initialization, so these are not compile-time constants
		static {
			// Nine assignments, one per blank final in IdResources, listed alphabetically. Class
			// initialisation runs once per class, so this block executes on the first read of any
			// IdResources field from outside, and later reads are plain static field loads.
			billing = 2131689622;
			billing_buy_button = 2131689628;
			billing_buy_button_icon = 2131689629;
			billing_feature_description = 2131689626;
			billing_feature_price = 2131689625;
			billing_feature_state = 2131689733;
			billing_feature_title = 2131689624;
			billing_item_choices = 2131689627;
			purchases = 2131689623;
		}
	}

	/**
	 * Attribute identifiers, valued from 2130771968 (drawerArrowStyle) to 2130772377
	 * (backgroundTintMode) and declared mostly alphabetically, so a field's position in the file
	 * says nothing about its value.
	 */
	public static final class AttrResources {

		/**
		 * The only blank final in AttrResources, declared ahead of the sorted list. It gets
		 * 2130771977 in the static block at the end; this placement compiles because the block
		 * only assigns the field and comes after its declaration.
		 */
		public static final int refreshIcon;

		/**
		 * Ordinary constants, but alphabetical and value order disagree: actionBarDivider is
		 * 2130772050 while actionBarPopupTheme, two lines later, is 2130772044.
		 */
		public static final int actionBarDivider = 2130772050;
		public static final int actionBarItemBackground = 2130772051;
		public static final int actionBarPopupTheme = 2130772044;
		public static final int actionBarSize = 2130772049;
		public static final int actionBarSplitStyle = 2130772046;
		public static final int actionBarStyle = 2130772045;
		public static final int actionBarTabBarStyle = 2130772040;
		public static final int actionBarTabStyle = 2130772039;
		public static final int actionBarTabTextStyle = 2130772041;
		public static final int actionBarTheme = 2130772047;
		public static final int actionBarWidgetTheme = 2130772048;
		public static final int actionButtonStyle = 2130772077;
		public static final int actionDropDownStyle = 2130772073;
		public static final int actionLayout = 2130772229;
		public static final int actionMenuTextAppearance = 2130772052;
		public static final int actionMenuTextColor = 2130772053;
		public static final int actionModeBackground = 2130772056;
		public static final int actionModeCloseButtonStyle = 2130772055;
		public static final int actionModeCloseDrawable = 2130772058;
		public static final int actionModeCopyDrawable = 2130772060;
		public static final int actionModeCutDrawable = 2130772059;
		public static final int actionModeFindDrawable = 2130772064;
		public static final int actionModePasteDrawable = 2130772061;
		public static final int actionModePopupWindowStyle = 2130772066;
		public static final int actionModeSelectAllDrawable = 2130772062;
		public static final int actionModeShareDrawable = 2130772063;
		public static final int actionModeSplitBackground = 2130772057;
		public static final int actionModeStyle = 2130772054;
		public static final int actionModeWebSearchDrawable = 2130772065;
		public static final int actionOverflowButtonStyle = 2130772042;
		public static final int actionOverflowMenuStyle = 2130772043;
		public static final int actionProviderClass = 2130772231;
		public static final int actionViewClass = 2130772230;
		public static final int activityChooserViewStyle = 2130772085;
		public static final int adjustable = 2130772304;
		public static final int alertDialogButtonGroupStyle = 2130772121;
		public static final int alertDialogCenterButtons = 2130772122;
		public static final int alertDialogStyle = 2130772120;
		public static final int alertDialogTheme = 2130772123;
		public static final int allowStacking = 2130772147;
		/**
		 * Same simple name as IdResources.alpha (2131689611) but a different value. Code that
		 * statically imports members of both nested classes must qualify each use.
		 */
		public static final int alpha = 2130772168;
		public static final int arrowHeadLength = 2130772209;
		public static final int arrowShaftLength = 2130772210;
		public static final int autoCompleteTextViewStyle = 2130772128;
		/**
		 * The values do not follow name order even within one prefix: background is 2130771989,
		 * backgroundSplit 2130771991 and backgroundStacked 2130771990.
		 */
		public static final int background = 2130771989;
		public static final int backgroundSplit = 2130771991;
		public static final int backgroundStacked = 2130771990;
		public static final int backgroundTint = 2130772376;
		public static final int backgroundTintMode = 2130772377;
		public static final int barLength = 2130772211;
		public static final int behavior_autoHide = 2130772218;
		public static final int behavior_hideable = 2130772143;
		public static final int behavior_overlapTop = 2130772288;
		public static final int behavior_peekHeight = 2130772142;
		public static final int behavior_skipCollapsed = 2130772144;
		public static final int borderWidth = 2130772216;
		public static final int borderlessButtonStyle = 2130772082;
		public static final int bottomSheetDialogTheme = 2130772179;
		public static final int bottomSheetStyle = 2130772180;
		public static final int buttonBarButtonStyle = 2130772079;
		public static final int buttonBarNegativeButtonStyle = 2130772126;
		public static final int buttonBarNeutralButtonStyle = 2130772127;
		public static final int buttonBarPositiveButtonStyle = 2130772125;
		public static final int buttonBarStyle = 2130772078;
		public static final int buttonGravity = 2130772365;
		public static final int buttonPanelSideLayout = 2130772013;
		public static final int buttonSize = 2130772308;
		public static final int buttonStyle = 2130772129;
		public static final int buttonStyleSmall = 2130772130;
		public static final int buttonTint = 2130772169;
		public static final int buttonTintMode = 2130772170;
		public static final int checkBoxPreferenceStyle = 2130772266;
		public static final int checkboxStyle = 2130772131;
		public static final int checkedTextViewStyle = 2130772132;
		public static final int circleCrop = 2130772227;
		public static final int closeIcon = 2130772293;
		public static final int closeItemLayout = 2130772007;
		public static final int collapseContentDescription = 2130772367;
		public static final int collapseIcon = 2130772366;
		public static final int collapsedTitleGravity = 2130772163;
		public static final int collapsedTitleTextAppearance = 2130772157;
		public static final int color = 2130772205;
		public static final int colorAccent = 2130772112;
		public static final int colorBackgroundFloating = 2130772119;
		public static final int colorButtonNormal = 2130772116;
		public static final int colorControlActivated = 2130772114;
		public static final int colorControlHighlight = 2130772115;
		public static final int colorControlNormal = 2130772113;
		public static final int colorNames = 2130771980;
		public static final int colorPrimary = 2130772110;
		public static final int colorPrimaryDark = 2130772111;
		public static final int colorScheme = 2130772309;
		public static final int colorSwitchThumbNormal = 2130772117;
		public static final int commitIcon = 2130772298;
		public static final int contentInsetEnd = 2130772000;
		public static final int contentInsetEndWithActions = 2130772004;
		public static final int contentInsetLeft = 2130772001;
		public static final int contentInsetRight = 2130772002;
		public static final int contentInsetStart = 2130771999;
		public static final int contentInsetStartWithNavigation = 2130772003;
		public static final int contentScrim = 2130772158;
		public static final int controlBackground = 2130772118;
		public static final int counterEnabled = 2130772345;
		public static final int counterMaxLength = 2130772346;
		public static final int counterOverflowTextAppearance = 2130772348;
		public static final int counterTextAppearance = 2130772347;
		public static final int crumbDivider = 2130772145;
		public static final int crumbItemBackground = 2130772146;
		public static final int customNavigationLayout = 2130771992;
		public static final int defaultQueryHint = 2130772292;
		public static final int defaultValue = 2130772251;
		public static final int dependency = 2130772249;
		public static final int dialogIcon = 2130772184;
		public static final int dialogLayout = 2130772187;
		public static final int dialogMessage = 2130772183;
		public static final int dialogPreferenceStyle = 2130772268;
		public static final int dialogPreferredPadding = 2130772071;
		public static final int dialogTheme = 2130772070;
		public static final int dialogTitle = 2130772182;
		public static final int disableDependentsState = 2130772150;
		public static final int discreteSeekBarStyle = 2130772355;
		public static final int displayOptions = 2130771982;
		public static final int divider = 2130771988;
		public static final int dividerHorizontal = 2130772084;
		public static final int dividerPadding = 2130772222;
		public static final int dividerVertical = 2130772083;
		public static final int drawableSize = 2130772207;
		public static final int drawerArrowStyle = 2130771968;
		public static final int dropDownListViewStyle = 2130772102;
		public static final int dropdownListPreferredItemHeight = 2130772074;
		public static final int dropdownPreferenceStyle = 2130772271;
		/**
		 * The dsb_ fields span 2130772188 (dsb_min) to 2130772204 (dsb_indicatorSeparation). Each
		 * is a separate constant, and their numeric order does not match their name order.
		 */
		public static final int dsb_allowTrackClickToDrag = 2130772192;
		public static final int dsb_indicatorColor = 2130772196;
		public static final int dsb_indicatorElevation = 2130772197;
		public static final int dsb_indicatorFormatter = 2130772198;
		public static final int dsb_indicatorPopupEnabled = 2130772200;
		public static final int dsb_indicatorSeparation = 2130772204;
		public static final int dsb_indicatorTextAppearance = 2130772195;
		public static final int dsb_max = 2130772189;
		public static final int dsb_min = 2130772188;
		public static final int dsb_mirrorForRtl = 2130772191;
		public static final int dsb_progressColor = 2130772193;
		public static final int dsb_rippleColor = 2130772199;
		public static final int dsb_scrubberHeight = 2130772202;
		public static final int dsb_thumbSize = 2130772203;
		public static final int dsb_trackColor = 2130772194;
		public static final int dsb_trackHeight = 2130772201;
		public static final int dsb_value = 2130772190;
		public static final int editTextBackground = 2130772091;
		public static final int editTextColor = 2130772090;
		public static final int editTextPreferenceStyle = 2130772269;
		public static final int editTextStyle = 2130772133;
		public static final int elevation = 2130772005;
		public static final int enabled = 2130772247;
		public static final int entries = 2130772223;
		public static final int entryValues = 2130772224;
		public static final int errorEnabled = 2130772343;
		public static final int errorTextAppearance = 2130772344;
		public static final int expandActivityOverflowButtonDrawable = 2130772009;
		public static final int expanded = 2130772019;
		public static final int expandedTitleGravity = 2130772164;
		public static final int expandedTitleMargin = 2130772151;
		public static final int expandedTitleMarginBottom = 2130772155;
		public static final int expandedTitleMarginEnd = 2130772154;
		public static final int expandedTitleMarginStart = 2130772152;
		public static final int expandedTitleMarginTop = 2130772153;
		public static final int expandedTitleTextAppearance = 2130772156;
		public static final int fabSize = 2130772214;
		public static final int foregroundInsidePadding = 2130772219;
		public static final int fragment = 2130772245;
		public static final int gapBetweenBars = 2130772208;
		public static final int goIcon = 2130772294;
		public static final int headerLayout = 2130772239;
		public static final int height = 2130771969;
		public static final int hideOnContentScroll = 2130771998;
		public static final int hintAnimationEnabled = 2130772349;
		public static final int hintEnabled = 2130772342;
		public static final int hintTextAppearance = 2130772341;
		public static final int homeAsUpIndicator = 2130772076;
		public static final int homeLayout = 2130771993;
		/**
		 * icon (2130771986), and further on title (2130771979) and showTitle (2130772018), reuse
		 * simple names from IdResources, where they hold 2131689552, 2131689553 and 2131689495.
		 */
		public static final int icon = 2130771986;
		public static final int iconifiedByDefault = 2130772290;
		public static final int imageAspectRatio = 2130772226;
		public static final int imageAspectRatioAdjust = 2130772225;
		public static final int imageButtonStyle = 2130772092;
		public static final int indeterminateProgressStyle = 2130771995;
		public static final int initialActivityCount = 2130772008;
		public static final int insetForeground = 2130772287;
		public static final int isLightTheme = 2130771976;
		public static final int itemBackground = 2130772237;
		public static final int itemIconTint = 2130772235;
		public static final int itemPadding = 2130771997;
		public static final int itemTextAppearance = 2130772238;
		public static final int itemTextColor = 2130772236;
		public static final int key = 2130772242;
		public static final int keylines = 2130772171;
		public static final int layout = 2130772289;
		public static final int layoutManager = 2130772283;
		public static final int layout_anchor = 2130772174;
		public static final int layout_anchorGravity = 2130772176;
		public static final int layout_behavior = 2130772173;
		public static final int layout_collapseMode = 2130772166;
		public static final int layout_collapseParallaxMultiplier = 2130772167;
		public static final int layout_dodgeInsetEdges = 2130772178;
		public static final int layout_insetEdge = 2130772177;
		public static final int layout_keyline = 2130772175;
		public static final int layout_scrollFlags = 2130772022;
		public static final int layout_scrollInterpolator = 2130772023;
		public static final int listChoiceBackgroundIndicator = 2130772109;
		public static final int listDividerAlertDialog = 2130772072;
		public static final int listItemLayout = 2130772017;
		public static final int listLayout = 2130772014;
		public static final int listMenuViewStyle = 2130772141;
		public static final int listPopupWindowStyle = 2130772103;
		public static final int listPreferredItemHeight = 2130772097;
		public static final int listPreferredItemHeightLarge = 2130772099;
		public static final int listPreferredItemHeightSmall = 2130772098;
		public static final int listPreferredItemPaddingLeft = 2130772100;
		public static final int listPreferredItemPaddingRight = 2130772101;
		public static final int logo = 2130771987;
		public static final int logoDescription = 2130772370;
		public static final int maxActionInlineWidth = 2130772311;
		public static final int maxButtonHeight = 2130772364;
		public static final int maxHeight = 2130772257;
		public static final int maxValue = 2130772307;
		public static final int maxWidth = 2130772256;
		public static final int measureWithLargestChild = 2130772220;
		public static final int menu = 2130772234;
		public static final int min = 2130772302;
		public static final int minValue = 2130772306;
		public static final int multiChoiceItemLayout = 2130772015;
		public static final int navigationContentDescription = 2130772369;
		public static final int navigationIcon = 2130772368;
		public static final int navigationMode = 2130771981;
		public static final int negativeButtonText = 2130772186;
		public static final int order = 2130772244;
		public static final int orderingFromXml = 2130772255;
		public static final int overlapAnchor = 2130772240;
		public static final int paddingBottomNoButtons = 2130772281;
		public static final int paddingEnd = 2130772374;
		public static final int paddingStart = 2130772373;
		public static final int paddingTopNoTitle = 2130772282;
		public static final int panelBackground = 2130772106;
		public static final int panelMenuListTheme = 2130772108;
		public static final int panelMenuListWidth = 2130772107;
		public static final int passwordToggleContentDescription = 2130772352;
		public static final int passwordToggleDrawable = 2130772351;
		public static final int passwordToggleEnabled = 2130772350;
		public static final int passwordToggleTint = 2130772353;
		public static final int passwordToggleTintMode = 2130772354;
		public static final int persistent = 2130772250;
		public static final int popupMenuStyle = 2130772088;
		public static final int popupTheme = 2130772006;
		public static final int popupWindowStyle = 2130772089;
		public static final int positiveButtonText = 2130772185;
		public static final int preferenceActivityStyle = 2130772260;
		public static final int preferenceCategoryStyle = 2130772263;
		public static final int preferenceCategory_marginBottom = 2130772253;
		public static final int preferenceDialog_messageAppearance = 2130772254;
		public static final int preferenceFragmentCompatStyle = 2130772262;
		public static final int preferenceFragmentListStyle = 2130772276;
		public static final int preferenceFragmentPaddingSide = 2130772277;
		public static final int preferenceFragmentStyle = 2130772261;
		public static final int preferenceHeaderPanelStyle = 2130772274;
		public static final int preferenceInformationStyle = 2130772265;
		public static final int preferenceLayoutChild = 2130772272;
		public static final int preferenceListStyle = 2130772275;
		public static final int preferencePanelStyle = 2130772273;
		public static final int preferenceScreenStyle = 2130772259;
		public static final int preferenceStyle = 2130772264;
		public static final int preferenceTheme = 2130772258;
		public static final int preserveIconSpacing = 2130772232;
		public static final int pressedTranslationZ = 2130772215;
		public static final int progressBarPadding = 2130771996;
		public static final int progressBarStyle = 2130771994;
		public static final int queryBackground = 2130772300;
		public static final int queryHint = 2130772291;
		public static final int radioButtonStyle = 2130772134;
		public static final int ratingBarStyle = 2130772135;
		public static final int ratingBarStyleIndicator = 2130772136;
		public static final int ratingBarStyleSmall = 2130772137;
		public static final int reverseLayout = 2130772285;
		public static final int ringtonePreferenceStyle = 2130772270;
		public static final int rippleColor = 2130772213;
		public static final int scopeUris = 2130772310;
		public static final int scrimAnimationDuration = 2130772162;
		public static final int scrimVisibleHeightTrigger = 2130772161;
		public static final int searchHintIcon = 2130772296;
		public static final int searchIcon = 2130772295;
		public static final int searchViewStyle = 2130772096;
		public static final int seekBarIncrement = 2130772303;
		public static final int seekBarPreferenceStyle = 2130772280;
		public static final int seekBarStyle = 2130772138;
		public static final int selectable = 2130772248;
		public static final int selectableItemBackground = 2130772080;
		public static final int selectableItemBackgroundBorderless = 2130772081;
		/**
		 * At 2130771978 this sits next to refreshIcon's 2130771977 in value, even though this
		 * field is a constant and refreshIcon is a blank final.
		 */
		public static final int shoppingCartIcon = 2130771978;
		public static final int shouldDisableView = 2130772252;
		public static final int showAsAction = 2130772228;
		public static final int showDividers = 2130772221;
		public static final int showSeekBarValue = 2130772305;
		public static final int showText = 2130772322;
		public static final int showTitle = 2130772018;
		public static final int singleChoiceItemLayout = 2130772016;
		public static final int spanCount = 2130772284;
		public static final int spinBars = 2130772206;
		public static final int spinnerDropDownItemStyle = 2130772075;
		public static final int spinnerStyle = 2130772139;
		public static final int splitTrack = 2130772321;
		public static final int srcCompat = 2130772024;
		public static final int stackFromEnd = 2130772286;
		public static final int state_above_anchor = 2130772241;
		public static final int state_collapsed = 2130772020;
		public static final int state_collapsible = 2130772021;
		public static final int statusBarBackground = 2130772172;
		public static final int statusBarScrim = 2130772159;
		public static final int subMenuArrow = 2130772233;
		public static final int submitBackground = 2130772301;
		public static final int subtitle = 2130771983;
		public static final int subtitleTextAppearance = 2130772357;
		public static final int subtitleTextColor = 2130772372;
		public static final int subtitleTextStyle = 2130771985;
		public static final int suggestionRowLayout = 2130772299;
		public static final int summary = 2130772243;
		public static final int summaryOff = 2130772149;
		public static final int summaryOn = 2130772148;
		public static final int switchMinWidth = 2130772319;
		public static final int switchPadding = 2130772320;
		public static final int switchPreferenceCompatStyle = 2130772279;
		public static final int switchPreferenceStyle = 2130772278;
		public static final int switchStyle = 2130772140;
		public static final int switchTextAppearance = 2130772318;
		public static final int switchTextOff = 2130772324;
		public static final int switchTextOn = 2130772323;
		public static final int tabBackground = 2130772328;
		public static final int tabContentStart = 2130772327;
		public static final int tabGravity = 2130772330;
		public static final int tabIndicatorColor = 2130772325;
		public static final int tabIndicatorHeight = 2130772326;
		public static final int tabMaxWidth = 2130772332;
		public static final int tabMinWidth = 2130772331;
		/**
		 * AttrResources.tabMode is 2130772329, unrelated to IdResources.tabMode at 2131689489.
		 * Only the nested class name tells the two apart.
		 */
		public static final int tabMode = 2130772329;
		public static final int tabPadding = 2130772340;
		public static final int tabPaddingBottom = 2130772339;
		public static final int tabPaddingEnd = 2130772338;
		public static final int tabPaddingStart = 2130772336;
		public static final int tabPaddingTop = 2130772337;
		public static final int tabSelectedTextColor = 2130772335;
		public static final int tabTextAppearance = 2130772333;
		public static final int tabTextColor = 2130772334;
		public static final int textAllCaps = 2130772028;
		public static final int textAppearanceLargePopupMenu = 2130772067;
		public static final int textAppearanceListItem = 2130772104;
		public static final int textAppearanceListItemSmall = 2130772105;
		public static final int textAppearancePopupMenuHeader = 2130772069;
		public static final int textAppearanceSearchResultSubtitle = 2130772094;
		public static final int textAppearanceSearchResultTitle = 2130772093;
		public static final int textAppearanceSmallPopupMenu = 2130772068;
		public static final int textColorAlertDialogListItem = 2130772124;
		public static final int textColorError = 2130772181;
		public static final int textColorSearchUrl = 2130772095;
		public static final int theme = 2130772375;
		public static final int thickness = 2130772212;
		public static final int thumbTextPadding = 2130772317;
		public static final int thumbTint = 2130772312;
		public static final int thumbTintMode = 2130772313;
		public static final int tickMark = 2130772025;
		public static final int tickMarkTint = 2130772026;
		public static final int tickMarkTintMode = 2130772027;
		public static final int title = 2130771979;
		public static final int titleEnabled = 2130772165;
		public static final int titleMargin = 2130772358;
		public static final int titleMarginBottom = 2130772362;
		public static final int titleMarginEnd = 2130772360;
		public static final int titleMarginStart = 2130772359;
		public static final int titleMarginTop = 2130772361;
		public static final int titleMargins = 2130772363;
		public static final int titleTextAppearance = 2130772356;
		public static final int titleTextColor = 2130772371;
		public static final int titleTextStyle = 2130771984;
		public static final int toolbarId = 2130772160;
		public static final int toolbarNavigationButtonStyle = 2130772087;
		public static final int toolbarStyle = 2130772086;
		public static final int track = 2130772314;
		public static final int trackTint = 2130772315;
		public static final int trackTintMode = 2130772316;
		public static final int useCompatPadding = 2130772217;
		public static final int voiceIcon = 2130772297;
		public static final int windowActionBar = 2130772029;
		public static final int windowActionBarOverlay = 2130772031;
		public static final int windowActionModeOverlay = 2130772032;
		public static final int windowFixedHeightMajor = 2130772036;
		public static final int windowFixedHeightMinor = 2130772034;
		public static final int windowFixedWidthMajor = 2130772033;
		public static final int windowFixedWidthMinor = 2130772035;
		public static final int windowMinWidthMajor = 2130772037;
		public static final int windowMinWidthMinor = 2130772038;
		public static final int windowNoTitle = 2130772030;
		/**
		 * Placed after windowNoTitle, out of alphabetical order. The position has no effect,
		 * because each constant field is initialised from its own literal wherever it appears.
		 */
		public static final int widgetLayout = 2130772246;
		public static final int yesNoPreferenceStyle = 2130772267;

		// Assigned at class initialization, so this is not a compile-time constant
		static {
			// Runs when AttrResources is first initialised. Every other field in this class is a
			// constant variable that is already set by the time this block runs, so this
			// assignment is the only work the initialiser does.
			refreshIcon = 2130771977;
		}
	}

}
