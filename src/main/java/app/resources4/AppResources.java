/*
 * Holds Android resource ids as int constants, grouped by resource type into nested classes, plus
 * styleable arrays of attribute ids with index constants into them. Each id follows the platform's
 * 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry number, so the app's own ids
 * begin 0x7f and the framework attribute ids inside the styleable arrays begin 0x01. In each
 * nested class but styleable, every id shares one type byte. The int fields are compile-time
 * constants that javac copies into the code using them, so a changed value reaches that code only
 * when it is recompiled.
 */
package app.resources4;

// Resource ids; each field is named after the hexadecimal value of its id.
public final class AppResources {

    /**
     * Attribute ids, type byte 0x04. Worked example: attr_7f040031 = 0x7f000000 + 0x040031 =
     * 2130706432 + 262193 = 2130968625, the value declared below.
     */
    public static final class attr {

        /**
         * This value is also entry 3 of styleable_7f04027a, the position that
         * styleable_7f04027a_7f040031 gives.
         */
        public static final int attr_7f040031 = 2130968625;

        public static final int attr_7f040157 = 2130968919;

        /**
         * Entry 5 of styleable_7f0404f8.
         */
        public static final int attr_7f040210 = 2130969104;

        /**
         * This id and the next five, 0x7f040212 to 0x7f040217, fill entries 0 to 5 of
         * styleable_7f040218 in the same order.
         */
        public static final int attr_7f040212 = 2130969106;

        public static final int attr_7f040213 = 2130969107;

        public static final int attr_7f040214 = 2130969108;

        public static final int attr_7f040215 = 2130969109;

        public static final int attr_7f040216 = 2130969110;

        public static final int attr_7f040217 = 2130969111;

        /**
         * With the next two fields, this fills entries 6 to 8 of styleable_7f0404f8.
         */
        public static final int attr_7f040219 = 2130969113;

        public static final int attr_7f04021a = 2130969114;

        public static final int attr_7f04021b = 2130969115;

        /**
         * Entry 0 of styleable_7f040433; attr_7f040433 below is entry 1.
         */
        public static final int attr_7f040279 = 2130969209;

        /**
         * This id through attr_7f0402c9 fill entries 1 to 6 of styleable_7f0402c9, after the
         * framework attribute at entry 0.
         */
        public static final int attr_7f04028b = 2130969227;

        public static final int attr_7f04028c = 2130969228;

        public static final int attr_7f04028d = 2130969229;

        public static final int attr_7f0402be = 2130969278;

        public static final int attr_7f0402c8 = 2130969288;

        public static final int attr_7f0402c9 = 2130969289;

        public static final int attr_7f040433 = 2130969651;

        /**
         * Last entry, index 9, of styleable_7f0404f8.
         */
        public static final int attr_7f0404f8 = 2130969848;
    }

    /**
     * Color ids, type byte 0x06. Entries are not contiguous (0x02df to 0x02e1, 0x02e6, then 0x02eb
     * to 0x02ed), so adding one to an id does not always land on another field here. Example:
     * color_7f0602df = 0x7f060000 + 0x02df = 2131099648 + 735 = 2131100383.
     */
    public static final class color {

        public static final int color_7f0602df = 2131100383;

        public static final int color_7f0602e0 = 2131100384;

        public static final int color_7f0602e1 = 2131100385;

        public static final int color_7f0602e6 = 2131100390;

        public static final int color_7f0602eb = 2131100395;

        public static final int color_7f0602ec = 2131100396;

        public static final int color_7f0602ed = 2131100397;
    }

    /**
     * Dimension ids, type byte 0x07, in two contiguous runs: 0x0058 to 0x005e (7 ids) and 0x02f2
     * to 0x0304 (19 ids). Example: dimen_7f070058 = 0x7f070000 + 0x58 = 2131165184 + 88 =
     * 2131165272.
     */
    public static final class dimen {

        public static final int dimen_7f070058 = 2131165272;

        public static final int dimen_7f070059 = 2131165273;

        public static final int dimen_7f07005a = 2131165274;

        public static final int dimen_7f07005b = 2131165275;

        public static final int dimen_7f07005c = 2131165276;

        public static final int dimen_7f07005d = 2131165277;

        public static final int dimen_7f07005e = 2131165278;

        public static final int dimen_7f0702f2 = 2131165938;

        public static final int dimen_7f0702f3 = 2131165939;

        public static final int dimen_7f0702f4 = 2131165940;

        public static final int dimen_7f0702f5 = 2131165941;

        public static final int dimen_7f0702f6 = 2131165942;

        public static final int dimen_7f0702f7 = 2131165943;

        public static final int dimen_7f0702f8 = 2131165944;

        public static final int dimen_7f0702f9 = 2131165945;

        public static final int dimen_7f0702fa = 2131165946;

        public static final int dimen_7f0702fb = 2131165947;

        public static final int dimen_7f0702fc = 2131165948;

        public static final int dimen_7f0702fd = 2131165949;

        public static final int dimen_7f0702fe = 2131165950;

        public static final int dimen_7f0702ff = 2131165951;

        public static final int dimen_7f070300 = 2131165952;

        public static final int dimen_7f070301 = 2131165953;

        public static final int dimen_7f070302 = 2131165954;

        public static final int dimen_7f070303 = 2131165955;

        public static final int dimen_7f070304 = 2131165956;
    }

    /**
     * Drawable ids, type byte 0x08, covering entries 0x015d to 0x0169 except 0x0165.
     */
    public static final class drawable {

        public static final int drawable_7f08015d = 2131231069;

        public static final int drawable_7f08015e = 2131231070;

        public static final int drawable_7f08015f = 2131231071;

        public static final int drawable_7f080160 = 2131231072;

        public static final int drawable_7f080161 = 2131231073;

        public static final int drawable_7f080162 = 2131231074;

        public static final int drawable_7f080163 = 2131231075;

        public static final int drawable_7f080164 = 2131231076;

        public static final int drawable_7f080166 = 2131231078;

        public static final int drawable_7f080167 = 2131231079;

        public static final int drawable_7f080168 = 2131231080;

        public static final int drawable_7f080169 = 2131231081;
    }

    /**
     * Id resources, type byte 0x0a. Fields are not declared in numeric order: the block from
     * 0x015f to 0x01fe comes first, then 0x0030 up to 0x015e. Declaration order has no effect on
     * the values, so a new field can go anywhere in this class.
     */
    public static final class id {

        public static final int id_7f0a015f = 2131362143;

        public static final int id_7f0a0183 = 2131362179;

        public static final int id_7f0a0185 = 2131362181;

        public static final int id_7f0a0186 = 2131362182;

        public static final int id_7f0a01cc = 2131362252;

        public static final int id_7f0a01d2 = 2131362258;

        public static final int id_7f0a01e4 = 2131362276;

        public static final int id_7f0a01e5 = 2131362277;

        public static final int id_7f0a01e6 = 2131362278;

        public static final int id_7f0a01e9 = 2131362281;

        public static final int id_7f0a01ea = 2131362282;

        public static final int id_7f0a01f9 = 2131362297;

        public static final int id_7f0a01fa = 2131362298;

        public static final int id_7f0a01fe = 2131362302;

        public static final int id_7f0a0030 = 2131361840;

        public static final int id_7f0a003b = 2131361851;

        public static final int id_7f0a003d = 2131361853;

        public static final int id_7f0a003e = 2131361854;

        public static final int id_7f0a0044 = 2131361860;

        public static final int id_7f0a0045 = 2131361861;

        public static final int id_7f0a0057 = 2131361879;

        public static final int id_7f0a0062 = 2131361890;

        public static final int id_7f0a0063 = 2131361891;

        public static final int id_7f0a0071 = 2131361905;

        public static final int id_7f0a007e = 2131361918;

        public static final int id_7f0a00c3 = 2131361987;

        public static final int id_7f0a00c5 = 2131361989;

        public static final int id_7f0a00d8 = 2131362008;

        public static final int id_7f0a00ee = 2131362030;

        public static final int id_7f0a00ef = 2131362031;

        public static final int id_7f0a00f8 = 2131362040;

        public static final int id_7f0a00fd = 2131362045;

        public static final int id_7f0a0104 = 2131362052;

        public static final int id_7f0a0108 = 2131362056;

        public static final int id_7f0a0109 = 2131362057;

        public static final int id_7f0a012a = 2131362090;

        public static final int id_7f0a015a = 2131362138;

        public static final int id_7f0a015b = 2131362139;

        public static final int id_7f0a015d = 2131362141;

        public static final int id_7f0a015e = 2131362142;
    }

    /**
     * Integer resource ids, type byte 0x0b: entries 0x0004 and 0x0043, that is 2131427328 + 4 and
     * 2131427328 + 67.
     */
    public static final class integer {

        public static final int integer_7f0b0004 = 2131427332;

        public static final int integer_7f0b0043 = 2131427395;
    }

    /**
     * Layout ids, type byte 0x0d, one unbroken run of 15 entries from 0x0067 to 0x0075, so
     * consecutive fields differ by exactly one.
     */
    public static final class layout {

        public static final int layout_7f0d0067 = 2131558503;

        public static final int layout_7f0d0068 = 2131558504;

        public static final int layout_7f0d0069 = 2131558505;

        public static final int layout_7f0d006a = 2131558506;

        public static final int layout_7f0d006b = 2131558507;

        public static final int layout_7f0d006c = 2131558508;

        public static final int layout_7f0d006d = 2131558509;

        public static final int layout_7f0d006e = 2131558510;

        public static final int layout_7f0d006f = 2131558511;

        public static final int layout_7f0d0070 = 2131558512;

        public static final int layout_7f0d0071 = 2131558513;

        public static final int layout_7f0d0072 = 2131558514;

        public static final int layout_7f0d0073 = 2131558515;

        public static final int layout_7f0d0074 = 2131558516;

        public static final int layout_7f0d0075 = 2131558517;
    }

    /**
     * String id, type byte 0x12: 0x7f120000 is 2131886080, and adding entry 0x051c (1308) gives
     * 2131887388.
     */
    public static final class string {

        public static final int string_7f12051c = 2131887388;
    }

    /**
     * Style ids, type byte 0x13: a run of ten from 0x01be to 0x01c7, then 0x032c, 0x032d and
     * 0x0458.
     */
    public static final class style {

        public static final int style_7f1301be = 2131952062;

        public static final int style_7f1301bf = 2131952063;

        public static final int style_7f1301c0 = 2131952064;

        public static final int style_7f1301c1 = 2131952065;

        public static final int style_7f1301c2 = 2131952066;

        public static final int style_7f1301c3 = 2131952067;

        public static final int style_7f1301c4 = 2131952068;

        public static final int style_7f1301c5 = 2131952069;

        public static final int style_7f1301c6 = 2131952070;

        public static final int style_7f1301c7 = 2131952071;

        public static final int style_7f13032c = 2131952428;

        public static final int style_7f13032d = 2131952429;

        public static final int style_7f130458 = 2131952728;
    }

    // Arrays are named after their last attribute; index fields after their array and the attribute they point at.
    public static final class styleable {

        /**
         * Attribute ids in ascending order, the framework ones (0x01 package) before the app ones
         * (0x7f). Each styleable_7f04027a_X field is the position of attribute X in this array;
         * for example 16843173 = 16777216 + 0x0101a5 (65957) = 0x010101a5 sits at index 0, hence
         * styleable_7f04027a_010101a5 = 0.
         */
        public static final int[] styleable_7f04027a = {16843173, 16843551, 16844359, 2130968625, 2130969210};

        public static final int styleable_7f04027a_010101a5 = 0;

        public static final int styleable_7f04027a_0101031f = 1;

        public static final int styleable_7f04027a_01010647 = 2;

        /**
         * Index 3 holds 2130968625, the value of attr_7f040031.
         */
        public static final int styleable_7f04027a_7f040031 = 3;

        /**
         * The last entry, 2130969210, is 0x7f04027a, the attribute this array is named after.
         */
        public static final int styleable_7f04027a_7f04027a = 4;

        /**
         * Two app attributes only: attr_7f040279 at index 0 and attr_7f040433 at index 1.
         */
        public static final int[] styleable_7f040433 = {2130969209, 2130969651};

        public static final int styleable_7f040433_7f040279 = 0;

        public static final int styleable_7f040433_7f040433 = 1;

        /**
         * One framework attribute, 16842931 = 0x010100b3, at index 0, then six app attributes from
         * the attr class in ascending order.
         */
        public static final int[] styleable_7f0402c9 = {16842931, 2130969227, 2130969228, 2130969229, 2130969278, 2130969288, 2130969289};

        public static final int styleable_7f0402c9_010100b3 = 0;

        public static final int styleable_7f0402c9_7f04028b = 1;

        public static final int styleable_7f0402c9_7f04028c = 2;

        public static final int styleable_7f0402c9_7f04028d = 3;

        public static final int styleable_7f0402c9_7f0402be = 4;

        public static final int styleable_7f0402c9_7f0402c8 = 5;

        public static final int styleable_7f0402c9_7f0402c9 = 6;

        /**
         * Seven app attributes; the first six are attr_7f040212 to attr_7f040217, and index 6
         * holds 2130969112, which is 0x7f040218.
         */
        public static final int[] styleable_7f040218 = {2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112};

        public static final int styleable_7f040218_7f040212 = 0;

        public static final int styleable_7f040218_7f040213 = 1;

        public static final int styleable_7f040218_7f040214 = 2;

        public static final int styleable_7f040218_7f040215 = 3;

        public static final int styleable_7f040218_7f040216 = 4;

        public static final int styleable_7f040218_7f040217 = 5;

        public static final int styleable_7f040218_7f040218 = 6;

        /**
         * Five framework attributes at indices 0 to 4, then five app attributes at 5 to 9; for
         * example 16844082 = 16842752 + 0x0532 (1330) = 0x01010532, which matches
         * styleable_7f0404f8_01010532 = 0.
         */
        public static final int[] styleable_7f0404f8 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115, 2130969848};

        public static final int styleable_7f0404f8_01010532 = 0;

        public static final int styleable_7f0404f8_01010533 = 1;

        public static final int styleable_7f0404f8_0101053f = 2;

        public static final int styleable_7f0404f8_0101056f = 3;

        public static final int styleable_7f0404f8_01010570 = 4;

        /**
         * Index 5 holds 2130969104, the value of attr_7f040210.
         */
        public static final int styleable_7f0404f8_7f040210 = 5;

        public static final int styleable_7f0404f8_7f040219 = 6;

        public static final int styleable_7f0404f8_7f04021a = 7;

        public static final int styleable_7f0404f8_7f04021b = 8;

        public static final int styleable_7f0404f8_7f0404f8 = 9;

        /**
         * Twelve framework attributes and no app ones, so every index field here names a 0x0101
         * id; index 11 is 16844051 = 0x01010513, the id the array is named after.
         */
        public static final int[] styleable_01010513 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int styleable_01010513_0101019d = 0;

        public static final int styleable_01010513_0101019e = 1;

        public static final int styleable_01010513_010101a1 = 2;

        public static final int styleable_01010513_010101a2 = 3;

        public static final int styleable_01010513_010101a3 = 4;

        public static final int styleable_01010513_010101a4 = 5;

        public static final int styleable_01010513_01010201 = 6;

        public static final int styleable_01010513_0101020b = 7;

        public static final int styleable_01010513_01010510 = 8;

        public static final int styleable_01010513_01010511 = 9;

        public static final int styleable_01010513_01010512 = 10;

        public static final int styleable_01010513_01010513 = 11;

        /**
         * Two framework attributes. 16843173 also sits at index 0 of styleable_7f04027a; a
         * position belongs to one array, so read each array only through its own index fields.
         */
        public static final int[] styleable_01010514 = {16843173, 16844052};

        public static final int styleable_01010514_010101a5 = 0;

        /**
         * Index 1 holds 16844052, which is 0x01010514.
         */
        public static final int styleable_01010514_01010514 = 1;
    }
}
