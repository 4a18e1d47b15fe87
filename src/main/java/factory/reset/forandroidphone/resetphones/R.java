package factory.reset.forandroidphone.resetphones;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034159;
        public static int colorPrimary = 2131034160;
        public static int colorPrimaryDark = 2131034161;
        public static int slider1 = 2131034888;
        public static int slider2 = 2131034889;
        public static int slider3 = 2131034890;
        public static int slider4 = 2131034891;
        public static int white = 2131034900;

        private color() {
        }
    }

    public static final class drawable {
        public static int icon = 2131165336;
        public static int slider2 = 2131165416;
        public static int slider4 = 2131165417;
        public static int slider_1 = 2131165418;
        public static int slider_3 = 2131165419;
        public static int vec_nav_menu = 2131165423;
        public static int vec_policy = 2131165424;
        public static int vec_rate = 2131165425;
        public static int vec_tutorial = 2131165426;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnRecovery = 2131230818;
        public static int imageView = 2131230942;
        public static int menu_policy = 2131230989;
        public static int menu_rate_app = 2131230990;
        public static int menu_tutorial = 2131230991;
        public static int textView = 2131231184;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_monochrome = 2131623939;
        public static int ic_launcher_round = 2131623940;
        public static int ic_launcher_round_background = 2131623941;
        public static int ic_launcher_round_foreground = 2131623942;
        public static int ic_launcher_round_monochrome = 2131623943;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int attentionPls = 2131755038;
        public static int congra = 2131755056;
        public static int devicePolicyText = 2131755057;
        public static int device_admin_disabled = 2131755058;
        public static int device_admin_enabled = 2131755059;
        public static int grannt = 2131755065;
        public static int please_wait = 2131755179;
        public static int policy = 2131755180;
        public static int rate_app = 2131755181;
        public static int reboot_recover = 2131755182;
        public static int slider3_desc = 2131755189;
        public static int slider_1_desc = 2131755190;
        public static int slider_2_Desc = 2131755191;
        public static int slider_4_desc = 2131755192;
        public static int tutorial = 2131755194;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MyApplication = 2131820664;
        public static int Theme_MyApplication = 2131821174;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int device_admin_sample = 2131951618;

        private xml() {
        }
    }
}
