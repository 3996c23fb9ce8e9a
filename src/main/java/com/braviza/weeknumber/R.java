package com.braviza.weeknumber;

/** @noinspection all*/
public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static int pref_click_action_entries = 0x7f030000;
        public static int pref_click_action_values = 0x7f030001;
        public static int pref_first_day_of_week_entries = 0x7f030002;
        public static int pref_first_day_of_week_values = 0x7f030003;
        public static int pref_minimal_days_in_first_week_entries = 0x7f030004;
        public static int pref_minimal_days_in_first_week_values = 0x7f030005;
        public static int pref_theme_entries = 0x7f030006;
        public static int pref_theme_values = 0x7f030007;
    }

    public static final class attr {
        private attr() {}

        public static int appWidgetInnerRadius = 0x7f04003f;
        public static int appWidgetPadding = 0x7f040040;
        public static int appWidgetRadius = 0x7f040041;
    }

    public static final class color {
        private color() {}

        public static int black = 0x7f060021;
        public static int light_blue_200 = 0x7f060060;
        public static int light_blue_50 = 0x7f060061;
        public static int light_blue_600 = 0x7f060062;
        public static int light_blue_900 = 0x7f060063;
        public static int white = 0x7f06030b;
        public static int widget_background_dark = 0x7f06030c;
        public static int widget_background_light = 0x7f06030d;
        public static int widget_text_dark = 0x7f06030e;
        public static int widget_text_light = 0x7f06030f;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 0x7f070090;
        public static int widget_margin = 0x7f07032c;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_widget_background = 0x7f080077;
        public static int ic_launcher_background = 0x7f080092;
        public static int ic_launcher_foreground = 0x7f080093;
    }

    public static final class id {
        private id() {}

        public static int SettingsFragment = 0x7f09000c;
        public static int WeekFragment = 0x7f09000f;
        public static int action_settings = 0x7f090046;
        public static int appwidget_container = 0x7f090055;
        public static int main = 0x7f0900fe;
        public static int nav_graph = 0x7f09013b;
        public static int nav_host_fragment_content_main = 0x7f09013d;
        public static int settings = 0x7f09019e;
        public static int text_view_title = 0x7f0901e1;
        public static int text_view_week_number = 0x7f0901e2;
        public static int toolbar = 0x7f0901ee;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0c001c;
        public static int activity_widget_settings = 0x7f0c001d;
        public static int content_main = 0x7f0c001e;
        public static int fragment_week = 0x7f0c0030;
        public static int widget_week = 0x7f0c0081;
        public static int widget_week_preview = 0x7f0c0082;
    }

    public static final class menu {
        private menu() {}

        public static int menu_main = 0x7f0e0000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_round = 0x7f0f0001;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f12001c;
        public static int not_available = 0x7f1200a0;
        public static int pref_background_transparency_title = 0x7f1200a7;
        public static int pref_category_appearance_title = 0x7f1200a8;
        public static int pref_category_general = 0x7f1200a9;
        public static int pref_category_other = 0x7f1200aa;
        public static int pref_click_action_title = 0x7f1200ab;
        public static int pref_display_title_summary = 0x7f1200ac;
        public static int pref_display_title_title = 0x7f1200ad;
        public static int pref_first_day_of_week_title = 0x7f1200ae;
        public static int pref_minimal_days_in_first_week_title = 0x7f1200af;
        public static int pref_theme_title = 0x7f1200b0;
        public static int pref_title_summary = 0x7f1200b1;
        public static int pref_title_title = 0x7f1200b2;
        public static int settings_fragment_label = 0x7f1200b8;
        public static int week = 0x7f1200bf;
        public static int week_fragment_label = 0x7f1200c0;
        public static int week_number_description = 0x7f1200c1;
        public static int widget_week_description = 0x7f1200c2;
        public static int widget_week_number_example = 0x7f1200c3;
        public static int widget_week_settings_activity_title = 0x7f1200c4;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_WeekNumber = 0x7f130078;
        public static int Theme_WeekNumber = 0x7f130295;
        public static int Theme_WeekNumber_AppWidgetContainer = 0x7f130296;
        public static int Theme_WeekNumber_AppWidgetContainerParent = 0x7f130297;
        public static int Widget_WeekNumber_AppWidget_Container = 0x7f13048a;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] AppWidgetAttrs = { 0x7f04003f, 0x7f040040, 0x7f040041 };
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
    }

    public static final class xml {
        private xml() {}

        public static int app_preferences = 0x7f150000;
        public static int backup_rules = 0x7f150001;
        public static int data_extraction_rules = 0x7f150002;
        public static int widget_week_info = 0x7f150003;
        public static int widget_week_preferences = 0x7f150004;
    }
}
