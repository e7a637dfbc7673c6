/*
 * Holds named int constants, one per style, that code passes to Android calls expecting a style or
 * theme resource identifier, such as setting an activity theme or a text appearance. There are no
 * methods and no mutable state: callers only read the fields, and the values never change at run
 * time. Almost all fields are constant expressions that javac copies into any class that reads
 * them. The three fields assigned in static blocks are read from this class at run time instead,
 * which first loads and initializes it. Every value lies between 2131755008 and 2131755410.
 */
package android.support.v7.appcompat;

/**
 * Final, and declares no constructor, so Java supplies a public no-argument one; instances would
 * carry no state, so callers reach the fields through the class name only. Fields are ordered by
 * comparing names character by character on their code values, not by number, so a field's place
 * in the list says nothing about its value. A field's value also says nothing about its name's
 * place, and two names next to each other can have values far apart.
 */
public final class R$style
{
    /**
     * A static final int with a literal initializer is a compile-time constant. A class compiled
     * against it stores the number itself rather than a reference to this field. If a literal here
     * is changed, such classes keep the old number until they are recompiled too. Such a field is
     * also legal as a switch case label or an annotation element value.
     */
    public static final int AlertDialog_AppCompat = 2131755205;
    public static final int AlertDialog_AppCompat_Light = 2131755206;
    public static final int Animation_AppCompat_Dialog = 2131755207;
    public static final int Animation_AppCompat_DropDownUp = 2131755208;
    /**
     * A blank final, so it is not a constant expression. Readers load it from this class at run
     * time, which forces class initialization first. It cannot be a switch case label or
     * annotation value. If the static block below did not assign it exactly once, javac would
     * reject the class.
     */
    public static final int Animation_AppCompat_Tooltip;
    /**
     * Static initializers run once, at class initialization, in the order they appear among the
     * field initializers. Constant fields above already hold their values before that step, so
     * this block depends on nothing else and can be moved without changing any value.
     */
    static
    {
        Animation_AppCompat_Tooltip = 2131755209;
    }
    /**
     * Values in this group do not follow name order. Animations_PopDownMenu_Center is 2131755029,
     * Right_Center is 2131755028 and Top_Center is 2131755027, so the later names hold the smaller
     * values. Never compute one identifier from another by adding an offset; read the named field
     * instead.
     */
    public static final int Animations = 2131755025;
    public static final int Animations_PopDownMenu = 2131755026;
    public static final int Animations_PopDownMenu_Center = 2131755029;
    public static final int Animations_PopDownMenu_Right_Center = 2131755028;
    public static final int Animations_PopDownMenu_Top_Center = 2131755027;
    public static final int Animations_PopUpMenu = 2131755030;
    public static final int Animations_PopUpMenu_Top_Center = 2131755031;
    /**
     * Names starting with Base_ begin here, and their values mix several separate runs.
     * Base_AlertDialog_AppCompat is 2131755210, while Base_TextAppearance_AppCompat further down
     * is 2131755093. No range of values belongs to a prefix, so a value alone cannot say which
     * group a style name came from.
     */
    public static final int Base_AlertDialog_AppCompat = 2131755210;
    public static final int Base_AlertDialog_AppCompat_Light = 2131755211;
    public static final int Base_Animation_AppCompat_Dialog = 2131755212;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131755213;
    public static final int Base_Animation_AppCompat_Tooltip = 2131755214;
    /**
     * Placed before the next field although its name is longer. At the first difference,
     * Background's 'B' (code 66) sorts below '_' (code 95) in DialogWindowTitle_. The values run
     * the other way: 2131755216 here and 2131755215 on the next line.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755216;
    public static final int Base_DialogWindowTitle_AppCompat = 2131755215;
    public static final int Base_TextAppearance_AppCompat = 2131755093;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131755094;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131755095;
    public static final int Base_TextAppearance_AppCompat_Button = 2131755096;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131755097;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131755098;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131755099;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131755100;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131755101;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131755102;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131755103;
    public static final int Base_TextAppearance_AppCompat_Large = 2131755104;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131755105;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755106;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755107;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131755108;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755109;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131755110;
    /**
     * Breaks the run around it. The Subtitle and Title entries just below hold 2131755111 and
     * 2131755112, yet this one holds 2131755217. Consecutive names do not imply consecutive
     * values, so any loop that steps through values by one would skip or mix styles.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131755217;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755111;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755112;
    public static final int Base_TextAppearance_AppCompat_Small = 2131755113;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131755114;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131755115;
    /**
     * The Inverse variant, 2131755218, sits over a hundred above the plain Subhead entry,
     * 2131755115, and likewise for Title_Inverse at 2131755219. A base style and its variant can
     * lie far apart in value even when their names differ by a single suffix.
     */
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755218;
    public static final int Base_TextAppearance_AppCompat_Title = 2131755116;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131755219;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131755220;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755190;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755117;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755118;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755119;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755120;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755121;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755122;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131755123;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755197;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755198;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755191;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755221;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755124;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755125;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755126;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131755127;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755128;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755222;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755129;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755130;
    /**
     * ThemeOverlay names sort before Theme_ names because 'O' (code 79) precedes '_' (code 95).
     * That is why Base_ThemeOverlay_AppCompat, 2131755231, appears above Base_Theme_AppCompat,
     * 2131755131. Searching for a Theme_ field by scrolling from a ThemeOverlay field means
     * looking further down.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131755231;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755232;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755233;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755234;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755135;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755235;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131755236;
    public static final int Base_Theme_AppCompat = 2131755131;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131755223;
    public static final int Base_Theme_AppCompat_Dialog = 2131755132;
    /**
     * Sorts before the Dialog_Alert line two below, since 'W' (87) in DialogWhenLarge comes before
     * '_' (95). Its value, 2131755068, is among the lowest here, well below Dialog_Alert's
     * 2131755224.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755068;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755224;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755225;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755226;
    public static final int Base_Theme_AppCompat_Light = 2131755133;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755227;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131755134;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755069;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755228;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755229;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755230;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755140;
    public static final int Base_V21_Theme_AppCompat = 2131755136;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131755137;
    public static final int Base_V21_Theme_AppCompat_Light = 2131755138;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755139;
    public static final int Base_V22_Theme_AppCompat = 2131755188;
    public static final int Base_V22_Theme_AppCompat_Light = 2131755189;
    public static final int Base_V23_Theme_AppCompat = 2131755192;
    public static final int Base_V23_Theme_AppCompat_Light = 2131755193;
    public static final int Base_V26_Theme_AppCompat = 2131755201;
    public static final int Base_V26_Theme_AppCompat_Light = 2131755202;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755203;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755241;
    public static final int Base_V7_Theme_AppCompat = 2131755237;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131755238;
    public static final int Base_V7_Theme_AppCompat_Light = 2131755239;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755240;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755242;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131755243;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131755244;
    /**
     * Widget styles under Base_ start here. Their values, like other groups', jump between runs:
     * 2131755245 here, then 2131755141 for the TabText entry three lines down.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131755245;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131755246;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131755247;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131755141;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131755142;
    public static final int Base_Widget_AppCompat_ActionButton = 2131755143;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755144;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131755145;
    public static final int Base_Widget_AppCompat_ActionMode = 2131755248;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131755249;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131755146;
    public static final int Base_Widget_AppCompat_Button = 2131755147;
    /**
     * ButtonBar precedes Button_Borderless: both share "Button", and then 'B' (66) comes before
     * '_' (95). This is why the Button_ variants that follow are listed after ButtonBar here, even
     * though Button itself is on the line above.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131755151;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755251;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131755148;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755149;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755250;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131755194;
    public static final int Base_Widget_AppCompat_Button_Small = 2131755150;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755152;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755153;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131755252;
    /**
     * DrawerArrowToggle holds 2131755067 and its _Common entry 2131755253. A style and a name that
     * extends it are only neighbours in this listing, with no numeric link between them.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131755067;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755253;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755154;
    public static final int Base_Widget_AppCompat_EditText = 2131755155;
    public static final int Base_Widget_AppCompat_ImageButton = 2131755156;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131755254;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755255;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755256;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755157;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755158;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755159;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131755160;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755161;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131755257;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131755162;
    public static final int Base_Widget_AppCompat_ListView = 2131755163;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131755164;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131755165;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131755166;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755167;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131755258;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131755168;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755169;
    public static final int Base_Widget_AppCompat_RatingBar = 2131755170;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131755195;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131755196;
    public static final int Base_Widget_AppCompat_SearchView = 2131755259;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131755260;
    public static final int Base_Widget_AppCompat_SeekBar = 2131755171;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131755261;
    public static final int Base_Widget_AppCompat_Spinner = 2131755172;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131755070;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755173;
    public static final int Base_Widget_AppCompat_Toolbar = 2131755204;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755174;
    /**
     * Names with no shared prefix, such as Bubble_, CheckBox and ClusterIcon_, sit in the same
     * sorted sequence as the prefixed ones. Bubble_TextAppearance_Dark at 2131755408 and CheckBox
     * at 2131755020 are adjacent in name yet near opposite ends of the value range.
     */
    public static final int Bubble_TextAppearance_Dark = 2131755408;
    public static final int Bubble_TextAppearance_Light = 2131755409;
    public static final int CheckBox = 2131755020;
    public static final int ClusterIcon_TextAppearance = 2131755410;
    public static final int CustomSpinnerButton = 2131755037;
    public static final int DialogAnimation = 2131755032;
    public static final int DialogSlideAnim = 2131755033;
    public static final int ForgotPassword = 2131755039;
    public static final int GreyButton = 2131755022;
    public static final int GreyButtonCommon = 2131755021;
    public static final int GreyButtonRounded = 2131755024;
    public static final int GreyButtonSmall = 2131755023;
    public static final int InfoDetails = 2131755034;
    public static final int InfoDetails_Name = 2131755035;
    public static final int InfoDetails_Value = 2131755036;
    /**
     * The Login names are sorted as plain strings, so LoginBackground (2131755049) precedes
     * LoginButton (2131755046). The values follow a different order, so a list of these styles
     * ordered by value would not match this one.
     */
    public static final int LoginBackground = 2131755049;
    public static final int LoginButton = 2131755046;
    public static final int LoginEditText = 2131755044;
    public static final int LoginEditTextBackground = 2131755045;
    public static final int LoginFormLayout = 2131755048;
    public static final int LoginInfoButton = 2131755050;
    public static final int LoginScrollView = 2131755038;
    public static final int LoginSeparator = 2131755047;
    /**
     * Platform_ entries come after Login and before RememberPassword, by the first letters 'P' and
     * 'R'. The values run from 2131755175 up to 2131755262 in the last one,
     * Platform_Widget_AppCompat_Spinner.
     */
    public static final int Platform_AppCompat = 2131755175;
    public static final int Platform_AppCompat_Light = 2131755176;
    public static final int Platform_ThemeOverlay_AppCompat = 2131755177;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755178;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755179;
    public static final int Platform_V21_AppCompat = 2131755180;
    public static final int Platform_V21_AppCompat_Light = 2131755181;
    public static final int Platform_V25_AppCompat = 2131755199;
    public static final int Platform_V25_AppCompat_Light = 2131755200;
    public static final int Platform_Widget_AppCompat_Spinner = 2131755262;
    /**
     * RememberPasswordCheckBox (2131755042) and RememberPasswordLayout (2131755040) follow
     * RememberPassword (2131755041) because a string sorts after any string it begins with. The
     * values step down and then up, showing again that position does not follow value.
     */
    public static final int RememberPassword = 2131755041;
    public static final int RememberPasswordCheckBox = 2131755042;
    public static final int RememberPasswordLayout = 2131755040;
    /**
     * RtlOverlay entries run from 2131755079 to 2131755090, but not in name order.
     * SearchView_MagIcon, 2131755090, is listed before Search_DropDown, 2131755085, since 'V' (86)
     * precedes '_' (95).
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131755079;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755080;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755081;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755082;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755083;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755084;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755090;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755085;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755086;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755087;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755088;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755089;
    /**
     * The two RtlUnderlay entries follow every RtlOverlay entry because 'U' (85) comes after 'O'
     * (79). Their values, 2131755091 and 2131755092, continue just past the top of the RtlOverlay
     * run.
     */
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755091;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755092;
    public static final int SettingsItemSeparator = 2131755054;
    public static final int SettingsItemWithIcon = 2131755052;
    public static final int SettingsItemWithoutIcon = 2131755053;
    /**
     * Unprefixed TextAppearance entries mostly run upward by one from 2131755263 to 2131755312.
     * The exception is the Tooltip entry, 2131755078. Code that assumes a contiguous block for
     * this prefix would fail on that field.
     */
    public static final int TextAppearance_AppCompat = 2131755263;
    public static final int TextAppearance_AppCompat_Body1 = 2131755264;
    public static final int TextAppearance_AppCompat_Body2 = 2131755265;
    public static final int TextAppearance_AppCompat_Button = 2131755266;
    public static final int TextAppearance_AppCompat_Caption = 2131755267;
    public static final int TextAppearance_AppCompat_Display1 = 2131755268;
    public static final int TextAppearance_AppCompat_Display2 = 2131755269;
    public static final int TextAppearance_AppCompat_Display3 = 2131755270;
    public static final int TextAppearance_AppCompat_Display4 = 2131755271;
    public static final int TextAppearance_AppCompat_Headline = 2131755272;
    public static final int TextAppearance_AppCompat_Inverse = 2131755273;
    public static final int TextAppearance_AppCompat_Large = 2131755274;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131755275;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755276;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755277;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755278;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755279;
    public static final int TextAppearance_AppCompat_Medium = 2131755280;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131755281;
    public static final int TextAppearance_AppCompat_Menu = 2131755282;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755283;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131755284;
    public static final int TextAppearance_AppCompat_Small = 2131755285;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131755286;
    public static final int TextAppearance_AppCompat_Subhead = 2131755287;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131755288;
    public static final int TextAppearance_AppCompat_Title = 2131755289;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131755290;
    /**
     * This value, 2131755078, is far below its neighbours 2131755290 and 2131755291. A range check
     * built from the entries around it would wrongly exclude it.
     */
    public static final int TextAppearance_AppCompat_Tooltip = 2131755078;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755291;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755292;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755293;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755294;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755295;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755296;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755297;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755298;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755299;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131755300;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755301;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131755302;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755303;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131755304;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755305;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755306;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755307;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131755308;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755309;
    /**
     * The Compat_Notification entries mostly hold 2131755182 to 2131755185, but Line2 holds
     * 2131755406. Treating them as one numeric range would take in unrelated values from
     * 2131755186 to 2131755405.
     */
    public static final int TextAppearance_Compat_Notification = 2131755182;
    public static final int TextAppearance_Compat_Notification_Info = 2131755183;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755406;
    public static final int TextAppearance_Compat_Notification_Time = 2131755184;
    public static final int TextAppearance_Compat_Notification_Title = 2131755185;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755310;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755311;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755312;
    /**
     * As with the Base_ group, ThemeOverlay_ entries precede Theme_ entries in listing, but here
     * the values run the other way: ThemeOverlay_AppCompat is 2131755327 and Theme_AppCompat is
     * 2131755313.
     */
    public static final int ThemeOverlay_AppCompat = 2131755327;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131755328;
    public static final int ThemeOverlay_AppCompat_Dark = 2131755329;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755330;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131755331;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755332;
    public static final int ThemeOverlay_AppCompat_Light = 2131755333;
    public static final int Theme_AppCompat = 2131755313;
    /**
     * Another blank final set in a static block, so it is read from this class at run time and not
     * copied into callers. It is unusable where Java requires a constant expression, such as a
     * case label.
     */
    public static final int Theme_AppCompat_CompactMenu;
    static
    {
        Theme_AppCompat_CompactMenu = 2131755314;
    }
    /**
     * The DayNight family, 2131755071 to 2131755077, lies well below the Theme_AppCompat entries
     * near it, which start at 2131755313. Inside the family, DialogWhenLarge is listed after
     * Dialog_MinWidth by name but holds 2131755076, above MinWidth's 2131755075.
     */
    public static final int Theme_AppCompat_DayNight = 2131755071;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755072;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131755073;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755076;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755074;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755075;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755077;
    public static final int Theme_AppCompat_Dialog = 2131755315;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131755318;
    public static final int Theme_AppCompat_Dialog_Alert = 2131755316;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131755317;
    /**
     * Like Theme_AppCompat_CompactMenu, this field is assigned in its static block. Switch
     * statements and annotations must use the number directly or compare with if instead. Changing
     * its value here reaches callers without recompiling them.
     */
    public static final int Theme_AppCompat_Light;
    static
    {
        Theme_AppCompat_Light = 2131755319;
    }
    /**
     * Following the pattern seen in the Dialog runs, the entries from DarkActionBar through
     * NoActionBar run 2131755320 to 2131755326. Light_DialogWhenLarge (2131755324) appears before
     * Light_Dialog_Alert (2131755322) in the listing.
     */
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131755320;
    public static final int Theme_AppCompat_Light_Dialog = 2131755321;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755324;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755322;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755323;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131755325;
    public static final int Theme_AppCompat_NoActionBar = 2131755326;
    /**
     * TopBarButton (2131755019) and UserDetailsCheckedTextView (2131755051) sit between the Theme_
     * and Widget_ entries because 'o' (111) in "To" and 'U' (85) fall between them. Their values
     * come from the low run.
     */
    public static final int TopBarButton = 2131755019;
    public static final int UserDetailsCheckedTextView = 2131755051;
    /**
     * Widget_AppCompat entries run upward by one from 2131755334 to 2131755405 in value order.
     * Their listing still follows name order, which is why ButtonBar (2131755351) appears before
     * Button_Borderless (2131755346).
     */
    public static final int Widget_AppCompat_ActionBar = 2131755334;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131755335;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131755336;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131755337;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131755338;
    public static final int Widget_AppCompat_ActionButton = 2131755339;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131755340;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131755341;
    public static final int Widget_AppCompat_ActionMode = 2131755342;
    public static final int Widget_AppCompat_ActivityChooserView = 2131755343;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131755344;
    public static final int Widget_AppCompat_Button = 2131755345;
    public static final int Widget_AppCompat_ButtonBar = 2131755351;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755352;
    public static final int Widget_AppCompat_Button_Borderless = 2131755346;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755347;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755348;
    public static final int Widget_AppCompat_Button_Colored = 2131755349;
    public static final int Widget_AppCompat_Button_Small = 2131755350;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131755353;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131755354;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131755355;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131755356;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131755357;
    public static final int Widget_AppCompat_EditText = 2131755358;
    public static final int Widget_AppCompat_ImageButton = 2131755359;
    public static final int Widget_AppCompat_Light_ActionBar = 2131755360;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131755361;
    /**
     * Solid_Inverse, TabBar_Inverse and the like each get their own value right after their base
     * name, for example 2131755361 then 2131755362. Here value order and name order agree, unlike
     * in several groups above.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755362;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131755363;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755364;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131755365;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755366;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131755367;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755368;
    public static final int Widget_AppCompat_Light_ActionButton = 2131755369;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755370;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131755371;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131755372;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131755373;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131755374;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755375;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131755376;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131755377;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131755378;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755379;
    public static final int Widget_AppCompat_Light_SearchView = 2131755380;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755381;
    public static final int Widget_AppCompat_ListMenuView = 2131755382;
    public static final int Widget_AppCompat_ListPopupWindow = 2131755383;
    public static final int Widget_AppCompat_ListView = 2131755384;
    public static final int Widget_AppCompat_ListView_DropDown = 2131755385;
    public static final int Widget_AppCompat_ListView_Menu = 2131755386;
    public static final int Widget_AppCompat_PopupMenu = 2131755387;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131755388;
    public static final int Widget_AppCompat_PopupWindow = 2131755389;
    public static final int Widget_AppCompat_ProgressBar = 2131755390;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131755391;
    public static final int Widget_AppCompat_RatingBar = 2131755392;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131755393;
    public static final int Widget_AppCompat_RatingBar_Small = 2131755394;
    public static final int Widget_AppCompat_SearchView = 2131755395;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131755396;
    public static final int Widget_AppCompat_SeekBar = 2131755397;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131755398;
    public static final int Widget_AppCompat_Spinner = 2131755399;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131755400;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755401;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131755402;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131755403;
    public static final int Widget_AppCompat_Toolbar = 2131755404;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131755405;
    /**
     * The Compat_Notification widget entries, 2131755186 and 2131755187, continue just past the
     * TextAppearance_Compat_Notification run. Widget_Support_CoordinatorLayout, at 2131755407, is
     * near the top of the range instead.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131755186;
    public static final int Widget_Compat_NotificationActionText = 2131755187;
    public static final int Widget_Support_CoordinatorLayout = 2131755407;
    /**
     * Lowercase names are listed after every capitalized name, since 'a' (97) is greater than 'W'
     * (87) and every other capital letter. Any later name beginning with a lowercase letter
     * belongs in this final group.
     */
    public static final int alert_edit_text_style = 2131755055;
    public static final int app_notification_panel_animation_style = 2131755061;
    public static final int app_notification_panel_theme = 2131755060;
    /**
     * app_theme (2131755057) precedes the app_theme_ names because a string sorts before any
     * longer string it begins with. The app_theme_ variants use values as low as 2131755008, so
     * the base name does not hold the smallest value among them.
     */
    public static final int app_theme = 2131755057;
    public static final int app_theme_ActionBarStyle = 2131755010;
    public static final int app_theme_ActionBarTheme = 2131755011;
    public static final int app_theme_ActionModeStyle = 2131755012;
    public static final int app_theme_ActivityChooserView = 2131755014;
    public static final int app_theme_CloseButtonStyle = 2131755013;
    public static final int app_theme_OverFlow = 2131755015;
    public static final int app_theme_OverFlow_Grey = 2131755016;
    /**
     * app_theme_login_with_actionbar and app_theme_with_actionbar come after
     * app_theme_OverFlow_Grey since lowercase 'l' and 'w' follow every capital letter. Their
     * values are 2131755009 and 2131755008, the two lowest in the class.
     */
    public static final int app_theme_login_with_actionbar = 2131755009;
    public static final int app_theme_with_actionbar = 2131755008;
    public static final int app_theme_with_actionbar_brown = 2131755058;
    /**
     * appdialog_theme comes after every app_theme_ entry because 'd' (100) follows '_' (95).
     * appwidget_theme comes next for the same reason with 'w'. Their values are 2131755018 and
     * 2131755017, again out of name order.
     */
    public static final int appdialog_theme = 2131755018;
    public static final int appwidget_theme = 2131755017;
    /**
     * These theme and edit-text entries fill values in the 2131755043 to 2131755066 run. The run
     * is shared with Login, Settings and UserDetails entries listed earlier, so a gap in one
     * listed group is usually filled by a field under another name.
     */
    public static final int default_date_picker_theme = 2131755063;
    public static final int default_edit_text_style = 2131755056;
    public static final int default_edit_text_style_brown = 2131755059;
    /**
     * login_edit_text_style, 2131755043, sits beside the Login entries in value but far from them
     * in listing. Its lowercase name sorts it below every capitalized name, including
     * LoginEditText at 2131755044.
     */
    public static final int login_edit_text_style = 2131755043;
    /**
     * The nfc_ and scenario_ entries hold 2131755062 to 2131755066. scenario_date_picker_theme,
     * 2131755062, is below default_date_picker_theme, 2131755063, though it is listed after it.
     */
    public static final int nfc_partition_check_box_theme = 2131755066;
    public static final int scenario_check_box_theme = 2131755064;
    public static final int scenario_date_picker_theme = 2131755062;
    /**
     * Last field; the class holds nothing else. A new name goes at its sorted place, and its value
     * must not match an existing one: two names sharing a value would make them the same style at
     * run time.
     */
    public static final int scenario_radio_button_theme = 2131755065;
}
