/*
 * Declares Android resource ids as int constants grouped by resource type, plus attribute-id
 * arrays with index constants in Styleable. Each 0x7f id packs a package byte, a type byte and a
 * 16-bit entry number, so all ids of one type share their top 16 bits; for example, every Attr
 * value lies in 0x7f04xxxx and every Dimen value lies in 0x7f07xxxx. Most fields are compile-time
 * constants that javac copies into the code that reads them. The few fields assigned in static
 * blocks are read from this class at run time instead.
 */
package app.resources5;

// Resource ids, named by their hexadecimal value
public final class Resources2 {

    /**
     * Attribute ids of type 0x04. The decimal value of each field equals the hex in its name; for
     * example, 2130968625 is 0x7f040031.
     */
    public static final class Attr {
        public static final int attr_7f040031 = 2130968625;
        /**
         * Declared without an initializer and assigned in the static block, so it is not a
         * constant variable. It cannot serve as a switch case label, and code that reads it
         * fetches it from this class at run time instead of inlining the value.
         */
        public static final int attr_7f040157;
        public static final int attr_7f040210 = 2130969104;
        public static final int attr_7f040212 = 2130969106;
        public static final int attr_7f040213 = 2130969107;
        public static final int attr_7f040214 = 2130969108;
        public static final int attr_7f040215 = 2130969109;
        public static final int attr_7f040216 = 2130969110;
        public static final int attr_7f040217 = 2130969111;
        public static final int attr_7f040219 = 2130969113;
        public static final int attr_7f04021a = 2130969114;
        public static final int attr_7f04021b = 2130969115;
        public static final int attr_7f040279 = 2130969209;
        public static final int attr_7f04028b = 2130969227;
        public static final int attr_7f04028c = 2130969228;
        public static final int attr_7f04028d = 2130969229;
        public static final int attr_7f0402be = 2130969278;
        public static final int attr_7f0402c8 = 2130969288;
        public static final int attr_7f0402c9 = 2130969289;
        public static final int attr_7f040433 = 2130969651;
        public static final int attr_7f0404f8 = 2130969848;

        static {
            attr_7f040157 = 2130968919;
        }
    }

    /**
     * Color ids of type 0x06; for example, color_7f0602eb is 2131100395.
     */
    public static final class Color {
        public static final int color_7f0602df = 2131100383;
        public static final int color_7f0602e0 = 2131100384;
        public static final int color_7f0602eb = 2131100395;
        public static final int color_7f0602ed = 2131100397;
    }

    /**
     * Dimension ids of type 0x07, in two runs of consecutive entries: 0x58 to 0x5e and 0x2f2 to
     * 0x300.
     */
    public static final class Dimen {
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
    }

    /**
     * Drawable ids of type 0x08, consecutive from entry 0x15d to 0x169, except that 0x165 has no
     * field here.
     */
    public static final class Drawable2 {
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
     * View ids of type 0x0a. Declaration order is not numeric order; for example, id_7f0a000f
     * follows id_7f0a0109. Field position therefore gives no sorting, so look ids up by name or
     * value.
     */
    public static final class Id {
        public static final int id_7f0a0029 = 2131361833;
        public static final int id_7f0a002a = 2131361834;
        public static final int id_7f0a002b = 2131361835;
        public static final int id_7f0a002c = 2131361836;
        public static final int id_7f0a002d = 2131361837;
        public static final int id_7f0a002e = 2131361838;
        public static final int id_7f0a002f = 2131361839;
        public static final int id_7f0a003b = 2131361851;
        public static final int id_7f0a003d = 2131361853;
        public static final int id_7f0a003e = 2131361854;
        public static final int id_7f0a0044 = 2131361860;
        public static final int id_7f0a0045 = 2131361861;
        public static final int id_7f0a0057 = 2131361879;
        public static final int id_7f0a0062 = 2131361890;
        public static final int id_7f0a0063 = 2131361891;
        public static final int id_7f0a007e = 2131361918;
        public static final int id_7f0a00a6 = 2131361958;
        public static final int id_7f0a00c3 = 2131361987;
        public static final int id_7f0a00d8 = 2131362008;
        public static final int id_7f0a00ee = 2131362030;
        public static final int id_7f0a00ef = 2131362031;
        public static final int id_7f0a00f8 = 2131362040;
        public static final int id_7f0a00fd = 2131362045;
        public static final int id_7f0a0104 = 2131362052;
        public static final int id_7f0a0108 = 2131362056;
        public static final int id_7f0a0109 = 2131362057;
        public static final int id_7f0a000f = 2131361807;
        public static final int id_7f0a015a = 2131362138;
        public static final int id_7f0a0010 = 2131361808;
        public static final int id_7f0a015b = 2131362139;
        public static final int id_7f0a0011 = 2131361809;
        public static final int id_7f0a015d = 2131362141;
        public static final int id_7f0a0012 = 2131361810;
        public static final int id_7f0a015e = 2131362142;
        public static final int id_7f0a0013 = 2131361811;
        public static final int id_7f0a015f = 2131362143;
        public static final int id_7f0a0014 = 2131361812;
        public static final int id_7f0a0183 = 2131362179;
        public static final int id_7f0a0015 = 2131361813;
        public static final int id_7f0a0185 = 2131362181;
        public static final int id_7f0a0016 = 2131361814;
        public static final int id_7f0a0186 = 2131362182;
        public static final int id_7f0a0017 = 2131361815;
        public static final int id_7f0a01cc = 2131362252;
        public static final int id_7f0a0018 = 2131361816;
        public static final int id_7f0a01db = 2131362267;
        public static final int id_7f0a0019 = 2131361817;
        public static final int id_7f0a01dc = 2131362268;
        public static final int id_7f0a001a = 2131361818;
        public static final int id_7f0a01dd = 2131362269;
        public static final int id_7f0a001b = 2131361819;
        public static final int id_7f0a01de = 2131362270;
        public static final int id_7f0a001c = 2131361820;
        public static final int id_7f0a01e2 = 2131362274;
        public static final int id_7f0a001d = 2131361821;
        public static final int id_7f0a01e4 = 2131362276;
        public static final int id_7f0a001e = 2131361822;
        public static final int id_7f0a01e5 = 2131362277;
        public static final int id_7f0a001f = 2131361823;
        public static final int id_7f0a01e6 = 2131362278;
        public static final int id_7f0a0020 = 2131361824;
        public static final int id_7f0a01e9 = 2131362281;
        public static final int id_7f0a0021 = 2131361825;
        public static final int id_7f0a01ea = 2131362282;
        public static final int id_7f0a0022 = 2131361826;
        public static final int id_7f0a01f9 = 2131362297;
        public static final int id_7f0a0023 = 2131361827;
        public static final int id_7f0a01fa = 2131362298;
        public static final int id_7f0a0024 = 2131361828;
        public static final int id_7f0a01fe = 2131362302;
        public static final int id_7f0a0025 = 2131361829;
        public static final int id_7f0a0026 = 2131361830;
        public static final int id_7f0a0027 = 2131361831;
        public static final int id_7f0a0028 = 2131361832;
    }

    /**
     * Because this nested class is named Integer, it shadows java.lang.Integer for unqualified
     * uses inside Resources2. Code added in this file must write java.lang.Integer to mean the
     * wrapper type.
     */
    public static final class Integer {
        public static final int integer_7f0b0043 = 2131427395;
    }

    /**
     * Layout ids of type 0x0d; for example, layout_7f0d0022 is 2131558434.
     */
    public static final class Layout2 {
        public static final int layout_7f0d0022 = 2131558434;
        public static final int layout_7f0d0067 = 2131558503;
        public static final int layout_7f0d0068 = 2131558504;
        public static final int layout_7f0d006f = 2131558511;
        public static final int layout_7f0d0070 = 2131558512;
        public static final int layout_7f0d0074 = 2131558516;
        public static final int layout_7f0d0075 = 2131558517;
    }

    /**
     * Like Integer, this class name shadows java.lang.String inside Resources2, so a string-typed
     * field or parameter added here needs the qualified name java.lang.String.
     */
    public static final class String {
        public static final int string_7f12051c = 2131887388;
    }

    public static final class Style {
        public static final int style_7f1301be = 2131952062;
        public static final int style_7f1301bf = 2131952063;
        public static final int style_7f1301c1 = 2131952065;
        public static final int style_7f1301c4 = 2131952068;
        public static final int style_7f1301c6 = 2131952070;
        public static final int style_7f13032c = 2131952428;
        public static final int style_7f13032d = 2131952429;
        /**
         * Like attr_7f040157, this field is assigned in the static block rather than inline, so it
         * is not a compile-time constant and is read from this class at run time.
         */
        public static final int style_7f130458;

        static {
            style_7f130458 = 2131952728;
        }
    }

    // Attribute arrays, named by the id of their last attribute, and the indices into them
    public static final class Styleable {
        /**
         * Each _N constant is a position in the array with the same prefix. attrs_7f0404f8_0 to _9
         * index the ten elements of attrs_7f0404f8, so attrs_7f0404f8_5 selects 2130969104, which
         * is Attr.attr_7f040210.
         */
        public static final int attrs_7f0404f8_0 = 0;
        public static final int attrs_7f0404f8_1 = 1;
        public static final int attrs_7f0404f8_2 = 2;
        public static final int attrs_7f0404f8_3 = 3;
        public static final int attrs_7f0404f8_4 = 4;
        public static final int attrs_7f0404f8_5 = 5;
        public static final int attrs_7f0404f8_6 = 6;
        public static final int attrs_7f0404f8_7 = 7;
        public static final int attrs_7f0404f8_8 = 8;
        public static final int attrs_7f0404f8_9 = 9;
        /**
         * Indices 0 to 11 into the twelve-element attrs_01010513, none of whose ids come from
         * package 0x7f.
         */
        public static final int attrs_01010513_0 = 0;
        public static final int attrs_01010513_1 = 1;
        public static final int attrs_01010513_2 = 2;
        public static final int attrs_01010513_3 = 3;
        public static final int attrs_01010513_4 = 4;
        public static final int attrs_01010513_5 = 5;
        public static final int attrs_01010513_6 = 6;
        public static final int attrs_01010513_7 = 7;
        public static final int attrs_01010513_8 = 8;
        public static final int attrs_01010513_9 = 9;
        public static final int attrs_01010513_10 = 10;
        public static final int attrs_01010513_11 = 11;
        public static final int attrs_01010514_0 = 0;
        public static final int attrs_01010514_1 = 1;
        /**
         * Indices into attrs_7f04027a; index 3 selects 2130968625, the value of
         * Attr.attr_7f040031.
         */
        public static final int attrs_7f04027a_0 = 0;
        public static final int attrs_7f04027a_1 = 1;
        public static final int attrs_7f04027a_2 = 2;
        public static final int attrs_7f04027a_3 = 3;
        public static final int attrs_7f04027a_4 = 4;
        /**
         * These index constants, and those of attrs_7f0402c9, have no initializers and are set in
         * the static block. As a result they are not constant variables and cannot be used as
         * switch case labels.
         */
        public static final int attrs_7f040433_0;
        public static final int attrs_7f040433_1;
        public static final int attrs_7f0402c9_0;
        public static final int attrs_7f0402c9_1;
        public static final int attrs_7f0402c9_2;
        public static final int attrs_7f0402c9_3;
        public static final int attrs_7f0402c9_4;
        public static final int attrs_7f0402c9_5;
        public static final int attrs_7f0402c9_6;
        /**
         * Indices 0 to 6 into attrs_7f040218, whose seven elements are the consecutive ids
         * 0x7f040212 to 0x7f040218.
         */
        public static final int attrs_7f040218_0 = 0;
        public static final int attrs_7f040218_1 = 1;
        public static final int attrs_7f040218_2 = 2;
        public static final int attrs_7f040218_3 = 3;
        public static final int attrs_7f040218_4 = 4;
        public static final int attrs_7f040218_5 = 5;
        public static final int attrs_7f040218_6 = 6;
        /**
         * Each array's length equals the count of its index constants. Adding or reordering an
         * element shifts the positions, so every matching _N constant must change with it.
         */
        public static final int[] attrs_7f04027a;
        public static final int[] attrs_7f040433;
        public static final int[] attrs_7f0402c9;
        public static final int[] attrs_7f040218;
        public static final int[] attrs_7f0404f8;
        public static final int[] attrs_01010513;
        public static final int[] attrs_01010514;

        static {
            attrs_7f040433_0 = 0;
            attrs_7f040433_1 = 1;
            attrs_7f0402c9_0 = 0;
            attrs_7f0402c9_1 = 1;
            attrs_7f0402c9_2 = 2;
            attrs_7f0402c9_3 = 3;
            attrs_7f0402c9_4 = 4;
            attrs_7f0402c9_5 = 5;
            attrs_7f0402c9_6 = 6;
            // Ids within each array are in ascending order, with platform ids from package 0x01
            // (such as 16843173) before the app's 0x7f ids. The _N indices depend on this exact
            // order.
            attrs_7f04027a = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969210};
            attrs_7f040433 = new int[]{2130969209, 2130969651};
            // Index 3 here is 2130969229, which is Attr.attr_7f04028d and matches attrs_7f0402c9_3
            // = 3.
            attrs_7f0402c9 = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969278, 2130969288, 2130969289};
            attrs_7f040218 = new int[]{2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112};
            attrs_7f0404f8 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114,
                    2130969115, 2130969848};
            attrs_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            attrs_01010514 = new int[]{16843173, 16844052};
        }
    }
}
