/*
 * Copies ids from com.solroria.opus1.R into nested classes grouped by screen area and resource
 * kind, and callers use them as ResourceIds.StringKeys.About and so on. Each field has the same
 * name as the R field it reads, so renaming or removing a resource stops this class compiling. The
 * nested classes share no state and need no order of calls. Several names recur in more than one
 * nested class with different resource kinds, so the outer class name alone does not settle which
 * id is meant.
 */
package com.solroria.opus1.res;

import com.solroria.opus1.R;

/**
 * Resource ids of the main screen, menus, player and service, taken from the generated R.
 */
public final class ResourceIds {
    /**
     * Holds R.string ids, keeping R's mixed capitalisation, so a field is found only by the exact
     * spelling. Each initializer is a plain read of an R field, so when R's fields are final these
     * are compile-time constants and javac copies the values into every caller; callers must then
     * be compiled together with R.
     */
    public static final class StringKeys {
        public static final int About = R.string.About;
        public static final int activity_started_by_notification = R.string.activity_started_by_notification;
        public static final int app_name = R.string.app_name;
        /**
         * Each billing entry comes as a _title and _description pair with the same middle part:
         * further_development_10, _20 and _50, no_ads and usb_midi.
         */
        public static final int billing_further_development_10_description = R.string.billing_further_development_10_description;
        public static final int billing_further_development_10_title = R.string.billing_further_development_10_title;
        public static final int billing_further_development_20_description = R.string.billing_further_development_20_description;
        public static final int billing_further_development_20_title = R.string.billing_further_development_20_title;
        public static final int billing_further_development_50_description = R.string.billing_further_development_50_description;
        public static final int billing_further_development_50_title = R.string.billing_further_development_50_title;
        public static final int billing_no_ads_description = R.string.billing_no_ads_description;
        public static final int billing_no_ads_title = R.string.billing_no_ads_title;
        public static final int billing_usb_midi_description = R.string.billing_usb_midi_description;
        public static final int billing_usb_midi_title = R.string.billing_usb_midi_title;
        public static final int error_report_email_adress = R.string.error_report_email_adress;
        public static final int Error_SoundfontNotFound = R.string.Error_SoundfontNotFound;
        public static final int ExplainWritePermission_AskForPermissionAgain = R.string.ExplainWritePermission_AskForPermissionAgain;
        public static final int ExplainWritePermission_GrantInAppSettings = R.string.ExplainWritePermission_GrantInAppSettings;
        public static final int Feedback = R.string.Feedback;
        public static final int Feedback_insert_details = R.string.Feedback_insert_details;
        public static final int Feedback_Title = R.string.Feedback_Title;
        public static final int GooglePlay_StartError = R.string.GooglePlay_StartError;
        public static final int GoPro = R.string.GoPro;
        /**
         * AppResources.LicenseStrings also has a GoPro_Message, but it reads com.solroria.res.R,
         * so the two fields need not hold the same id.
         */
        public static final int GoPro_Message = R.string.GoPro_Message;
        public static final int InAppBilling = R.string.InAppBilling;
        /**
         * These three are R.string ids, not view or layout ids, even though Ids and Layouts also
         * hold midi player entries.
         */
        public static final int MidiPlayer_NoMidiFile = R.string.MidiPlayer_NoMidiFile;
        public static final int MidiPlayer_OpenMidiFile_Button = R.string.MidiPlayer_OpenMidiFile_Button;
        public static final int MidiPlayer_OpenMidiFile_Title = R.string.MidiPlayer_OpenMidiFile_Title;
        public static final int MoreApps = R.string.MoreApps;
        public static final int NoActionFound = R.string.NoActionFound;
        public static final int pro_app_name = R.string.pro_app_name;
        public static final int pro_package = R.string.pro_package;
        public static final int ProVersionInPlayStore = R.string.ProVersionInPlayStore;
        public static final int ProVersionOnly = R.string.ProVersionOnly;
        public static final int RecordingToFile = R.string.RecordingToFile;
        public static final int Settings = R.string.Settings;
        public static final int SynthService_Notification_Content = R.string.SynthService_Notification_Content;
    }

    /**
     * Holds R.id values for the player views such as play_pause and slider, the two fragment
     * containers and the toolbar. Java treats Ids and id as different classes and both read R.id,
     * so a view id may sit in either.
     */
    public static final class Ids {
        public static final int duration = R.id.duration;
        public static final int instrument_fragment = R.id.instrument_fragment;
        /**
         * Layouts.midi_player_fragment below is an R.layout of the same name; the resource kinds
         * differ, so the two values are not interchangeable.
         */
        public static final int midi_player_fragment = R.id.midi_player_fragment;
        public static final int play_pause = R.id.play_pause;
        public static final int position = R.id.position;
        public static final int record = R.id.record;
        public static final int select_song = R.id.select_song;
        public static final int slider = R.id.slider;
        public static final int speed = R.id.speed;
        public static final int stop = R.id.stop;
        public static final int title = R.id.title;
        /**
         * com.solroria.opus1.resources.ResourceIds.id.toolbar reads the same R.id.toolbar from the
         * same R, so both fields hold one value.
         */
        public static final int toolbar = R.id.toolbar;
    }

    /**
     * Holds 17 keyboard ids and 17 manualview ids, each numbered 0 to 16. The fields are sorted as
     * text, so keyboard10 to keyboard16 come between keyboard1 and keyboard2; their order here
     * says nothing about their numbers.
     */
    public static final class id {
        public static final int com_solroria_instrument_ui_keyboard_keyboard0 = R.id.com_solroria_instrument_ui_keyboard_keyboard0;
        public static final int com_solroria_instrument_ui_keyboard_keyboard1 = R.id.com_solroria_instrument_ui_keyboard_keyboard1;
        public static final int com_solroria_instrument_ui_keyboard_keyboard10 = R.id.com_solroria_instrument_ui_keyboard_keyboard10;
        public static final int com_solroria_instrument_ui_keyboard_keyboard11 = R.id.com_solroria_instrument_ui_keyboard_keyboard11;
        public static final int com_solroria_instrument_ui_keyboard_keyboard12 = R.id.com_solroria_instrument_ui_keyboard_keyboard12;
        public static final int com_solroria_instrument_ui_keyboard_keyboard13 = R.id.com_solroria_instrument_ui_keyboard_keyboard13;
        public static final int com_solroria_instrument_ui_keyboard_keyboard14 = R.id.com_solroria_instrument_ui_keyboard_keyboard14;
        public static final int com_solroria_instrument_ui_keyboard_keyboard15 = R.id.com_solroria_instrument_ui_keyboard_keyboard15;
        public static final int com_solroria_instrument_ui_keyboard_keyboard16 = R.id.com_solroria_instrument_ui_keyboard_keyboard16;
        public static final int com_solroria_instrument_ui_keyboard_keyboard2 = R.id.com_solroria_instrument_ui_keyboard_keyboard2;
        public static final int com_solroria_instrument_ui_keyboard_keyboard3 = R.id.com_solroria_instrument_ui_keyboard_keyboard3;
        public static final int com_solroria_instrument_ui_keyboard_keyboard4 = R.id.com_solroria_instrument_ui_keyboard_keyboard4;
        public static final int com_solroria_instrument_ui_keyboard_keyboard5 = R.id.com_solroria_instrument_ui_keyboard_keyboard5;
        public static final int com_solroria_instrument_ui_keyboard_keyboard6 = R.id.com_solroria_instrument_ui_keyboard_keyboard6;
        public static final int com_solroria_instrument_ui_keyboard_keyboard7 = R.id.com_solroria_instrument_ui_keyboard_keyboard7;
        public static final int com_solroria_instrument_ui_keyboard_keyboard8 = R.id.com_solroria_instrument_ui_keyboard_keyboard8;
        public static final int com_solroria_instrument_ui_keyboard_keyboard9 = R.id.com_solroria_instrument_ui_keyboard_keyboard9;
        /**
         * The manualview ids follow the same 0 to 16 numbering and text order as the keyboard ids
         * above, one per number.
         */
        public static final int com_solroria_instrument_ui_manual_manualview0 = R.id.com_solroria_instrument_ui_manual_manualview0;
        public static final int com_solroria_instrument_ui_manual_manualview1 = R.id.com_solroria_instrument_ui_manual_manualview1;
        public static final int com_solroria_instrument_ui_manual_manualview10 = R.id.com_solroria_instrument_ui_manual_manualview10;
        public static final int com_solroria_instrument_ui_manual_manualview11 = R.id.com_solroria_instrument_ui_manual_manualview11;
        public static final int com_solroria_instrument_ui_manual_manualview12 = R.id.com_solroria_instrument_ui_manual_manualview12;
        public static final int com_solroria_instrument_ui_manual_manualview13 = R.id.com_solroria_instrument_ui_manual_manualview13;
        public static final int com_solroria_instrument_ui_manual_manualview14 = R.id.com_solroria_instrument_ui_manual_manualview14;
        public static final int com_solroria_instrument_ui_manual_manualview15 = R.id.com_solroria_instrument_ui_manual_manualview15;
        public static final int com_solroria_instrument_ui_manual_manualview16 = R.id.com_solroria_instrument_ui_manual_manualview16;
        public static final int com_solroria_instrument_ui_manual_manualview2 = R.id.com_solroria_instrument_ui_manual_manualview2;
        public static final int com_solroria_instrument_ui_manual_manualview3 = R.id.com_solroria_instrument_ui_manual_manualview3;
        public static final int com_solroria_instrument_ui_manual_manualview4 = R.id.com_solroria_instrument_ui_manual_manualview4;
        public static final int com_solroria_instrument_ui_manual_manualview5 = R.id.com_solroria_instrument_ui_manual_manualview5;
        public static final int com_solroria_instrument_ui_manual_manualview6 = R.id.com_solroria_instrument_ui_manual_manualview6;
        public static final int com_solroria_instrument_ui_manual_manualview7 = R.id.com_solroria_instrument_ui_manual_manualview7;
        public static final int com_solroria_instrument_ui_manual_manualview8 = R.id.com_solroria_instrument_ui_manual_manualview8;
        public static final int com_solroria_instrument_ui_manual_manualview9 = R.id.com_solroria_instrument_ui_manual_manualview9;
    }

    /**
     * R.layout ids for inflating; midi_player_fragment shares its name with a field in Ids.
     */
    public static final class Layouts {
        public static final int midi_player_fragment = R.layout.midi_player_fragment;
        public static final int organ_activity = R.layout.organ_activity;
    }

    /** app is a drawable; the others are theme attributes that name the menu icons and their tint. */
    public static final class Drawables {
        public static final int app = R.drawable.app;
        /**
         * Being R.attr values, these must be resolved against the current theme before use; they
         * are not color or drawable ids themselves.
         */
        public static final int colorControlNormal = R.attr.colorControlNormal;
        public static final int ic_action_email = R.attr.ic_action_email;
        public static final int ic_action_info = R.attr.ic_action_info;
        public static final int ic_action_settings = R.attr.ic_action_settings;
    }

    /**
     * R.drawable ids kept apart from Drawables; com.solroria.opus1.resources.ResourceIds has its
     * own Drawable2 with other fields.
     */
    public static final class Drawable2 {
        public static final int green = R.drawable.green;
        public static final int ic_music_note_24dp_dark = R.drawable.ic_music_note_24dp_dark;
        public static final int ic_volume_mute_24dp_dark = R.drawable.ic_volume_mute_24dp_dark;
        public static final int mime_audio_midi_enabled = R.drawable.mime_audio_midi_enabled;
        public static final int mime_unknown_enabled = R.drawable.mime_unknown_enabled;
        public static final int red = R.drawable.red;
        public static final int wood = R.drawable.wood;
    }

    /**
     * slide_in_left and slide_out_left read the same R.anim fields as in Animations below, so each
     * holds the same id in both classes; only cards_to_back and cards_to_front are unique to Anim.
     */
    public static final class Anim {
        public static final int cards_to_back = R.anim.cards_to_back;
        public static final int cards_to_front = R.anim.cards_to_front;
        public static final int slide_in_left = R.anim.slide_in_left;
        public static final int slide_out_left = R.anim.slide_out_left;
    }

    /**
     * Adds slide_in_right and slide_out_right to the two left slides shared with Anim.
     */
    public static final class Animations {
        public static final int slide_in_left = R.anim.slide_in_left;
        public static final int slide_in_right = R.anim.slide_in_right;
        public static final int slide_out_left = R.anim.slide_out_left;
        public static final int slide_out_right = R.anim.slide_out_right;
    }

    public static final class Arrays {
        /**
         * An R.array id; the resource decides whether it holds strings or other values, so the
         * caller must read it with the matching Resources method.
         */
        public static final int MidiPlayer_Speed = R.array.MidiPlayer_Speed;
    }

    public static final class RawKeys {
        /**
         * An R.raw id, opened as a byte stream rather than looked up as a string like the
         * StringKeys ids.
         */
        public static final int about = R.raw.about;
    }
}
