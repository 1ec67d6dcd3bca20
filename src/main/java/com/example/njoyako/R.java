package com.example.njoyako;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int LogoColorPurple = 0x7f050000;
        public static int LogoColorTeal2 = 0x7f050001;
        public static int black = 0x7f050023;
        public static int colorAccent = 0x7f050030;
        public static int colorBlack = 0x7f050031;
        public static int colorPrimary = 0x7f050032;
        public static int colorPrimaryDark = 0x7f050033;
        public static int colorPrimaryMain = 0x7f050034;
        public static int colorRed = 0x7f050035;
        public static int colorWhite = 0x7f050036;
        public static int gray = 0x7f050070;
        public static int logoColorRed = 0x7f050073;
        public static int logoColorTeal = 0x7f050074;
        public static int purpleDark = 0x7f05030b;
        public static int purple_200 = 0x7f05030c;
        public static int purple_500 = 0x7f05030d;
        public static int purple_700 = 0x7f05030e;
        public static int red = 0x7f05030f;
        public static int teal_200 = 0x7f05031c;
        public static int teal_700 = 0x7f05031d;
        public static int white = 0x7f050320;
        public static int yellowLight = 0x7f050321;
    }
    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;
        public static int fab_margin = 0x7f060092;
        public static int nav_header_height = 0x7f060308;
        public static int nav_header_vertical_spacing = 0x7f060309;
    }
    public static final class drawable {
        private drawable() {}

        public static int apk_logo = 0x7f070078;
        public static int apklogo = 0x7f070079;
        public static int back1 = 0x7f07007c;
        public static int back2 = 0x7f07007d;
        public static int background = 0x7f07007e;
        public static int baseline_help_center_24 = 0x7f07007f;
        public static int baseline_home_24 = 0x7f070080;
        public static int baseline_phone_in_talk_24 = 0x7f070081;
        public static int baseline_slow_motion_video_24 = 0x7f070082;
        public static int bg = 0x7f070083;
        public static int bg1 = 0x7f070084;
        public static int bg11 = 0x7f070085;
        public static int bg2 = 0x7f070086;
        public static int bg21 = 0x7f070087;
        public static int bg22 = 0x7f070088;
        public static int bglogin = 0x7f070089;
        public static int bglogin1 = 0x7f07008a;
        public static int bgmain = 0x7f07008b;
        public static int btn_bg = 0x7f07008c;
        public static int button = 0x7f070095;
        public static int buttonstyle = 0x7f070096;
        public static int calendar = 0x7f070097;
        public static int card_bg = 0x7f070098;
        public static int cardiologists = 0x7f070099;
        public static int chat = 0x7f07009a;
        public static int deneye = 0x7f0700b2;
        public static int deneye_optimized = 0x7f0700b3;
        public static int deneyep = 0x7f0700b4;
        public static int dentist = 0x7f0700b5;
        public static int dietician = 0x7f0700bb;
        public static int doc = 0x7f0700bc;
        public static int doc2 = 0x7f0700bd;
        public static int family_physicians = 0x7f0700be;
        public static int health1 = 0x7f0700c1;
        public static int health2 = 0x7f0700c2;
        public static int health3 = 0x7f0700c3;
        public static int health4 = 0x7f0700c4;
        public static int health5 = 0x7f0700c5;
        public static int home = 0x7f0700c6;
        public static int ic_baseline_email_24 = 0x7f0700c8;
        public static int ic_baseline_person_24 = 0x7f0700c9;
        public static int ic_baseline_security_24 = 0x7f0700ca;
        public static int ic_launcher_background = 0x7f0700ce;
        public static int ic_launcher_foreground = 0x7f0700cf;
        public static int ic_menu_camera = 0x7f0700d3;
        public static int ic_menu_gallery = 0x7f0700d4;
        public static int ic_menu_share = 0x7f0700d5;
        public static int ic_menu_slideshow = 0x7f0700d6;
        public static int img1 = 0x7f0700dc;
        public static int img11 = 0x7f0700dd;
        public static int img2 = 0x7f0700de;
        public static int img21 = 0x7f0700df;
        public static int img22 = 0x7f0700e0;
        public static int img23 = 0x7f0700e1;
        public static int img234 = 0x7f0700e2;
        public static int img3 = 0x7f0700e3;
        public static int img4 = 0x7f0700e4;
        public static int info = 0x7f0700e5;
        public static int input_bg = 0x7f0700e6;
        public static int input_bg_dark = 0x7f0700e7;
        public static int input_bg_small = 0x7f0700e8;
        public static int input_bg_white = 0x7f0700e9;
        public static int language = 0x7f0700ea;
        public static int lock_24 = 0x7f0700eb;
        public static int logo = 0x7f0700ec;
        public static int maxresdefault = 0x7f070102;
        public static int mobile_share_24 = 0x7f070103;
        public static int otp_verification_image = 0x7f070136;
        public static int phone_24 = 0x7f070137;
        public static int power = 0x7f070138;
        public static int register_user = 0x7f070139;
        public static int side_nav_bar = 0x7f07013a;
        public static int surgeon = 0x7f07013b;
        public static int widgets = 0x7f07013f;
    }
    public static final class id {
        private id() {}

        public static int First2Fragment = 0x7f080005;
        public static int FirstFragment = 0x7f080006;
        public static int MessagesList = 0x7f080008;
        public static int PopularQuestionsAndAnswers = 0x7f08000a;
        public static int PopularTopicsTitle = 0x7f08000b;
        public static int Second2Fragment = 0x7f080011;
        public static int SecondFragment = 0x7f080012;
        public static int action_First2Fragment_to_Second2Fragment = 0x7f08003b;
        public static int action_FirstFragment_to_SecondFragment = 0x7f08003c;
        public static int action_Second2Fragment_to_First2Fragment = 0x7f08003d;
        public static int action_SecondFragment_to_FirstFragment = 0x7f08003e;
        public static int action_settings = 0x7f08004f;
        public static int app_bar_home_page = 0x7f080060;
        public static int app_bar_login1 = 0x7f080061;
        public static int buton_try_again = 0x7f080074;
        public static int buttonDelete = 0x7f080075;
        public static int buttonPlay = 0x7f080077;
        public static int buttonRecord = 0x7f080078;
        public static int buttonSend = 0x7f080079;
        public static int buttonStop = 0x7f08007a;
        public static int button_first = 0x7f08007b;
        public static int button_second = 0x7f08007c;
        public static int contact_us = 0x7f080097;
        public static int contentSpinner = 0x7f08009b;
        public static int date_Sent = 0x7f0800a7;
        public static int description = 0x7f0800af;
        public static int drawer_layout = 0x7f0800c5;
        public static int editButtoSendMessage = 0x7f0800cc;
        public static int editButtonSendMessage = 0x7f0800cd;
        public static int editTextContinueButton = 0x7f0800ce;
        public static int editTextDeneyeLink = 0x7f0800cf;
        public static int editTextLoginButton = 0x7f0800d0;
        public static int editTextPassword = 0x7f0800d1;
        public static int editTextPhone = 0x7f0800d2;
        public static int editTextVerifyButton = 0x7f0800d3;
        public static int fab = 0x7f0800df;
        public static int header_text = 0x7f0800f9;
        public static int helpBottomTextView = 0x7f0800fb;
        public static int homeBottomTextView = 0x7f0800ff;
        public static int hospitals = 0x7f080102;
        public static int imageButton = 0x7f08010b;
        public static int imageView = 0x7f08010c;
        public static int imageView2 = 0x7f08010d;
        public static int inputName = 0x7f080112;
        public static int inputTextMessage = 0x7f080113;
        public static int input_PhoneNumber = 0x7f080114;
        public static int layout1 = 0x7f08011d;
        public static int line_a = 0x7f080124;
        public static int linearLayout = 0x7f080126;
        public static int logout = 0x7f08012a;
        public static int messageText = 0x7f080148;
        public static int mobile_navigation = 0x7f08014b;
        public static int mobile_navigation2 = 0x7f08014c;
        public static int nav_gallery = 0x7f08016d;
        public static int nav_graph = 0x7f08016e;
        public static int nav_graph2 = 0x7f08016f;
        public static int nav_home = 0x7f080170;
        public static int nav_hospitals = 0x7f080171;
        public static int nav_host_fragment_content_home_page = 0x7f080173;
        public static int nav_host_fragment_content_login1 = 0x7f080174;
        public static int nav_host_fragment_content_read_popular_potic = 0x7f080175;
        public static int nav_logout = 0x7f080176;
        public static int nav_message = 0x7f080177;
        public static int nav_popular_topics = 0x7f080178;
        public static int nav_questions_answers = 0x7f080179;
        public static int nav_slideshow = 0x7f08017a;
        public static int nav_view = 0x7f08017b;
        public static int njoyako_website = 0x7f080186;
        public static int nullMessages = 0x7f08018f;
        public static int orTxt = 0x7f0801a1;
        public static int pdfView = 0x7f0801ae;
        public static int pictures = 0x7f0801b1;
        public static int popular_topics = 0x7f0801b3;
        public static int progress = 0x7f0801b7;
        public static int progressBar = 0x7f0801b8;
        public static int questions_answers = 0x7f0801bb;
        public static int registerBottomTextView = 0x7f0801bf;
        public static int relativeLayout = 0x7f0801c0;
        public static int shareBottomTextView = 0x7f0801e2;
        public static int textAccountPassword = 0x7f08021d;
        public static int textButtonAskQuestion = 0x7f08021e;
        public static int textEditTelephoneNumber = 0x7f08021f;
        public static int textInputAge = 0x7f080221;
        public static int textInputVCode1 = 0x7f080222;
        public static int textInputVCode2 = 0x7f080223;
        public static int textInputVCode3 = 0x7f080224;
        public static int textRegisterNewUser = 0x7f080225;
        public static int textResendOTP = 0x7f080226;
        public static int textTelephoneNumber = 0x7f08022a;
        public static int textView = 0x7f08022d;
        public static int textView2 = 0x7f08022e;
        public static int textView4 = 0x7f08022f;
        public static int textWatchVideo = 0x7f080230;
        public static int text_gallery = 0x7f080231;
        public static int text_home = 0x7f080232;
        public static int text_slideshow = 0x7f080236;
        public static int textUserFullName = 0x7f08022c;
        public static int textview_first = 0x7f08023d;
        public static int textview_second = 0x7f08023e;
        public static int titleHome = 0x7f080242;
        public static int toolbar = 0x7f080245;
        public static int uploadButton = 0x7f080255;
        public static int user_messages = 0x7f080257;
        public static int videoView = 0x7f080259;
        public static int webView = 0x7f080262;
    }
    public static final class layout {
        private layout() {}

        public static int activity_ask_question_activiy = 0x7f0b001c;
        public static int activity_contact_us = 0x7f0b001d;
        public static int activity_deneye_profile = 0x7f0b001e;
        public static int activity_help = 0x7f0b001f;
        public static int activity_home = 0x7f0b0020;
        public static int activity_home_page = 0x7f0b0021;
        public static int activity_hospitals = 0x7f0b0022;
        public static int activity_login = 0x7f0b0023;
        public static int activity_login1 = 0x7f0b0024;
        public static int activity_main = 0x7f0b0025;
        public static int activity_main2 = 0x7f0b0026;
        public static int activity_messages = 0x7f0b0027;
        public static int activity_njoyako_website = 0x7f0b0028;
        public static int activity_otpverification = 0x7f0b0029;
        public static int activity_popular_topics = 0x7f0b002a;
        public static int activity_question_answers = 0x7f0b002b;
        public static int activity_read_popular_topic = 0x7f0b002c;
        public static int activity_read_topic_question = 0x7f0b002d;
        public static int activity_register = 0x7f0b002e;
        public static int activity_set_account_password = 0x7f0b002f;
        public static int app_bar_home_page = 0x7f0b0030;
        public static int app_bar_login1 = 0x7f0b0031;
        public static int content_home_page = 0x7f0b0032;
        public static int content_login1 = 0x7f0b0033;
        public static int content_main = 0x7f0b0034;
        public static int content_read_popular_potic = 0x7f0b0035;
        public static int content_read_topic_question = 0x7f0b0036;
        public static int fragment_first = 0x7f0b0047;
        public static int fragment_first2 = 0x7f0b0048;
        public static int fragment_gallery = 0x7f0b0049;
        public static int fragment_home = 0x7f0b004a;
        public static int fragment_second = 0x7f0b004b;
        public static int fragment_second2 = 0x7f0b004c;
        public static int fragment_slideshow = 0x7f0b004d;
        public static int messages_list = 0x7f0b0061;
        public static int nav_header_home_page = 0x7f0b0082;
        public static int nav_header_login1 = 0x7f0b0083;
        public static int popular_topics_list = 0x7f0b0093;
    }
    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 0x7f0d0000;
        public static int home_page = 0x7f0d0001;
        public static int login_activity1 = 0x7f0d0002;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
    }
    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f0f0000;
        public static int mobile_navigation2 = 0x7f0f0001;
        public static int nav_graph = 0x7f0f0002;
        public static int nav_graph2 = 0x7f0f0003;
    }
    public static final class string {
        private string() {}

        public static int action_settings = 0x7f11001b;
        public static int app_name = 0x7f11001d;
        public static int first_fragment_label = 0x7f110041;
        public static int lorem_ipsum = 0x7f110045;
        public static int menu_gallery = 0x7f11006c;
        public static int menu_home = 0x7f11006d;
        public static int menu_slideshow = 0x7f11006e;
        public static int nav_header_desc = 0x7f1100af;
        public static int nav_header_subtitle = 0x7f1100b0;
        public static int nav_header_title = 0x7f1100b1;
        public static int navigation_drawer_close = 0x7f1100b2;
        public static int navigation_drawer_open = 0x7f1100b3;
        public static int next = 0x7f1100b4;
        public static int previous = 0x7f1100ba;
        public static int second_fragment_label = 0x7f1100bf;
        public static int title_activity_home_page = 0x7f1100c3;
        public static int title_activity_login1 = 0x7f1100c4;
        public static int title_activity_read_popular_potic = 0x7f1100c5;
        public static int title_activity_read_topic_question = 0x7f1100c6;
    }
    public static final class style {
        private style() {}

        public static int Base_Theme_Njoyako = 0x7f120078;
        public static int Theme_Njoyako = 0x7f120277;
        public static int Theme_Njoyako_AppBarOverlay = 0x7f120278;
        public static int Theme_Njoyako_NoActionBar = 0x7f120279;
        public static int Theme_Njoyako_PopupOverlay = 0x7f12027a;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
    }
}
