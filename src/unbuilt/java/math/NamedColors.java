/*
 * Builds a fixed table of named colors once, in the class's static initializer, and exposes it as
 * a single shared map. Each entry pairs a lowercase name with a ColorSpace value made from one
 * shared factory, by ColorValueFactory.Defaults.rgb or, for the last entry, by factory.rgba.
 * PairFactory.of wraps the name and value into a ValuePair stored at a fixed array index.
 * MapBuilder.fromPairs then turns the filled array into colorsByName, which the singleton INSTANCE
 * reads through getColorsByName. No code here writes to the table after the static initializer
 * ends.
 */
package math;

import colorspace.ColorSpace;
import colorspace.ColorValueFactory;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import collections.MapBuilder;

import tuples.PairFactory;
import tuples.ValuePair;

/**
 * Name-to-color table built once when the class loads. Every key is lowercase exactly as written
 * below, and no name occurs twice.
 */
public final class NamedColors {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below fills colorsByName. That causes no trouble because the implicit constructor
     * reads nothing, and getColorsByName reads the static field only when called, by which time an
     * outside caller sees the finished map.
     */
    @NotNull
    public static final NamedColors INSTANCE = new NamedColors();
    /**
     * Assigned exactly once, at the end of the static block; being static final, the compiler
     * rejects a second assignment or any path that leaves it unset. The same reference is
     * reachable here directly and through getColorsByName.
     */
    @NotNull
    public static final Map<String, ColorSpace> colorsByName;

    static {
        // The length must equal the number of entries. Indices 0 through 148 are each assigned
        // exactly once, so adding a color means growing this array. Any slot left unassigned stays
        // null and is still handed to fromPairs.
        ValuePair[] pairs = new ValuePair[149];
        // Read once into a local so all 149 entries draw on the same factory object: the rgb
        // helper receives it as its first argument, and the transparent entry calls rgba on it
        // directly.
        ColorSpace.ColorSpaceFactory factory = ColorSpace.factory;
        // Alpha is left to its default value for every entry but "transparent".
        pairs[0] = PairFactory.of("black", ColorValueFactory.Defaults.rgb(factory, 0, 0, 0, 0, 8, null));
        // The first seventeen entries, black through orange, come before the alphabetical run that
        // starts at aliceblue. Array position only sets the order in which pairs reach fromPairs;
        // lookups go by name.
        pairs[1] = PairFactory.of("silver", ColorValueFactory.Defaults.rgb(factory, 192, 192, 192, 0, 8, null));
        // gray and grey hold the same 128, 128, 128 triple. Change them together.
        pairs[2] = PairFactory.of("gray", ColorValueFactory.Defaults.rgb(factory, 128, 128, 128, 0, 8, null));
        // white holds 255 in every channel, the highest value in any triple here, and black at
        // index 0 holds 0 in every channel. Every channel value in the table falls between those
        // two bounds.
        pairs[3] = PairFactory.of("white", ColorValueFactory.Defaults.rgb(factory, 255, 255, 255, 0, 8, null));
        // maroon, purple, green, olive, navy and teal each use 128 where red, fuchsia, lime,
        // yellow, blue and aqua use 255 in the same channels. For example maroon is 128, 0, 0
        // against red's 255, 0, 0, and teal is 0, 128, 128 against aqua's 0, 255, 255.
        pairs[4] = PairFactory.of("maroon", ColorValueFactory.Defaults.rgb(factory, 128, 0, 0, 0, 8, null));
        pairs[5] = PairFactory.of("red", ColorValueFactory.Defaults.rgb(factory, 255, 0, 0, 0, 8, null));
        pairs[6] = PairFactory.of("purple", ColorValueFactory.Defaults.rgb(factory, 128, 0, 128, 0, 8, null));
        // fuchsia and magenta both hold 255, 0, 255 and must stay equal.
        pairs[7] = PairFactory.of("fuchsia", ColorValueFactory.Defaults.rgb(factory, 255, 0, 255, 0, 8, null));
        // The key green maps to 0, 128, 0, not to full intensity in the green channel; the 0, 255,
        // 0 triple is stored under lime on the next line, so a lookup for the brightest green must
        // use lime.
        pairs[8] = PairFactory.of("green", ColorValueFactory.Defaults.rgb(factory, 0, 128, 0, 0, 8, null));
        pairs[9] = PairFactory.of("lime", ColorValueFactory.Defaults.rgb(factory, 0, 255, 0, 0, 8, null));
        pairs[10] = PairFactory.of("olive", ColorValueFactory.Defaults.rgb(factory, 128, 128, 0, 0, 8, null));
        pairs[11] = PairFactory.of("yellow", ColorValueFactory.Defaults.rgb(factory, 255, 255, 0, 0, 8, null));
        pairs[12] = PairFactory.of("navy", ColorValueFactory.Defaults.rgb(factory, 0, 0, 128, 0, 8, null));
        pairs[13] = PairFactory.of("blue", ColorValueFactory.Defaults.rgb(factory, 0, 0, 255, 0, 8, null));
        pairs[14] = PairFactory.of("teal", ColorValueFactory.Defaults.rgb(factory, 0, 128, 128, 0, 8, null));
        // aqua and cyan both hold 0, 255, 255 and must stay equal.
        pairs[15] = PairFactory.of("aqua", ColorValueFactory.Defaults.rgb(factory, 0, 255, 255, 0, 8, null));
        pairs[16] = PairFactory.of("orange", ColorValueFactory.Defaults.rgb(factory, 255, 165, 0, 0, 8, null));
        // aliceblue at index 17 through yellowgreen at index 146 is 130 entries. Adding the 17
        // leading entries and the two trailing ones, rebeccapurple and transparent, gives 17 + 130
        // + 2 = 149, which is the array length declared above.
        pairs[17] = PairFactory.of("aliceblue", ColorValueFactory.Defaults.rgb(factory, 240, 248, 255, 0, 8, null));
        pairs[18] = PairFactory.of("antiquewhite", ColorValueFactory.Defaults.rgb(factory, 250, 235, 215, 0, 8, null));
        pairs[19] = PairFactory.of("aquamarine", ColorValueFactory.Defaults.rgb(factory, 127, 255, 212, 0, 8, null));
        pairs[20] = PairFactory.of("azure", ColorValueFactory.Defaults.rgb(factory, 240, 255, 255, 0, 8, null));
        pairs[21] = PairFactory.of("beige", ColorValueFactory.Defaults.rgb(factory, 245, 245, 220, 0, 8, null));
        pairs[22] = PairFactory.of("bisque", ColorValueFactory.Defaults.rgb(factory, 255, 228, 196, 0, 8, null));
        pairs[23] = PairFactory.of("blanchedalmond", ColorValueFactory.Defaults.rgb(factory, 255, 235, 205, 0, 8, null));
        pairs[24] = PairFactory.of("blueviolet", ColorValueFactory.Defaults.rgb(factory, 138, 43, 226, 0, 8, null));
        pairs[25] = PairFactory.of("brown", ColorValueFactory.Defaults.rgb(factory, 165, 42, 42, 0, 8, null));
        pairs[26] = PairFactory.of("burlywood", ColorValueFactory.Defaults.rgb(factory, 222, 184, 135, 0, 8, null));
        pairs[27] = PairFactory.of("cadetblue", ColorValueFactory.Defaults.rgb(factory, 95, 158, 160, 0, 8, null));
        pairs[28] = PairFactory.of("chartreuse", ColorValueFactory.Defaults.rgb(factory, 127, 255, 0, 0, 8, null));
        pairs[29] = PairFactory.of("chocolate", ColorValueFactory.Defaults.rgb(factory, 210, 105, 30, 0, 8, null));
        pairs[30] = PairFactory.of("coral", ColorValueFactory.Defaults.rgb(factory, 255, 127, 80, 0, 8, null));
        pairs[31] = PairFactory.of("cornflowerblue", ColorValueFactory.Defaults.rgb(factory, 100, 149, 237, 0, 8, null));
        pairs[32] = PairFactory.of("cornsilk", ColorValueFactory.Defaults.rgb(factory, 255, 248, 220, 0, 8, null));
        pairs[33] = PairFactory.of("crimson", ColorValueFactory.Defaults.rgb(factory, 220, 20, 60, 0, 8, null));
        // Shares its triple with aqua, which sits at index 15 in the leading block, so the two
        // aliases are 19 slots apart and easy to edit out of step.
        pairs[34] = PairFactory.of("cyan", ColorValueFactory.Defaults.rgb(factory, 0, 255, 255, 0, 8, null));
        pairs[35] = PairFactory.of("darkblue", ColorValueFactory.Defaults.rgb(factory, 0, 0, 139, 0, 8, null));
        pairs[36] = PairFactory.of("darkcyan", ColorValueFactory.Defaults.rgb(factory, 0, 139, 139, 0, 8, null));
        pairs[37] = PairFactory.of("darkgoldenrod", ColorValueFactory.Defaults.rgb(factory, 184, 134, 11, 0, 8, null));
        // Each -gray name here has a matching -grey entry with the same triple: darkgray/darkgrey,
        // darkslategray/darkslategrey and dimgray/dimgrey. Later ones are lightgray/lightgrey,
        // lightslategray/lightslategrey and slategray/slategrey. Edit both spellings of a pair
        // together.
        pairs[38] = PairFactory.of("darkgray", ColorValueFactory.Defaults.rgb(factory, 169, 169, 169, 0, 8, null));
        // darkgreen is 0, 100, 0, darker than green's 0, 128, 0 at index 8, yet darkgray's 169
        // just above is lighter than gray's 128 at index 2. The dark prefix does not place values
        // in a consistent order across families, so compare triples, not names.
        pairs[39] = PairFactory.of("darkgreen", ColorValueFactory.Defaults.rgb(factory, 0, 100, 0, 0, 8, null));
        pairs[40] = PairFactory.of("darkgrey", ColorValueFactory.Defaults.rgb(factory, 169, 169, 169, 0, 8, null));
        pairs[41] = PairFactory.of("darkkhaki", ColorValueFactory.Defaults.rgb(factory, 189, 183, 107, 0, 8, null));
        pairs[42] = PairFactory.of("darkmagenta", ColorValueFactory.Defaults.rgb(factory, 139, 0, 139, 0, 8, null));
        pairs[43] = PairFactory.of("darkolivegreen", ColorValueFactory.Defaults.rgb(factory, 85, 107, 47, 0, 8, null));
        pairs[44] = PairFactory.of("darkorange", ColorValueFactory.Defaults.rgb(factory, 255, 140, 0, 0, 8, null));
        pairs[45] = PairFactory.of("darkorchid", ColorValueFactory.Defaults.rgb(factory, 153, 50, 204, 0, 8, null));
        pairs[46] = PairFactory.of("darkred", ColorValueFactory.Defaults.rgb(factory, 139, 0, 0, 0, 8, null));
        pairs[47] = PairFactory.of("darksalmon", ColorValueFactory.Defaults.rgb(factory, 233, 150, 122, 0, 8, null));
        pairs[48] = PairFactory.of("darkseagreen", ColorValueFactory.Defaults.rgb(factory, 143, 188, 143, 0, 8, null));
        pairs[49] = PairFactory.of("darkslateblue", ColorValueFactory.Defaults.rgb(factory, 72, 61, 139, 0, 8, null));
        pairs[50] = PairFactory.of("darkslategray", ColorValueFactory.Defaults.rgb(factory, 47, 79, 79, 0, 8, null));
        pairs[51] = PairFactory.of("darkslategrey", ColorValueFactory.Defaults.rgb(factory, 47, 79, 79, 0, 8, null));
        pairs[52] = PairFactory.of("darkturquoise", ColorValueFactory.Defaults.rgb(factory, 0, 206, 209, 0, 8, null));
        pairs[53] = PairFactory.of("darkviolet", ColorValueFactory.Defaults.rgb(factory, 148, 0, 211, 0, 8, null));
        pairs[54] = PairFactory.of("deeppink", ColorValueFactory.Defaults.rgb(factory, 255, 20, 147, 0, 8, null));
        pairs[55] = PairFactory.of("deepskyblue", ColorValueFactory.Defaults.rgb(factory, 0, 191, 255, 0, 8, null));
        pairs[56] = PairFactory.of("dimgray", ColorValueFactory.Defaults.rgb(factory, 105, 105, 105, 0, 8, null));
        pairs[57] = PairFactory.of("dimgrey", ColorValueFactory.Defaults.rgb(factory, 105, 105, 105, 0, 8, null));
        pairs[58] = PairFactory.of("dodgerblue", ColorValueFactory.Defaults.rgb(factory, 30, 144, 255, 0, 8, null));
        pairs[59] = PairFactory.of("firebrick", ColorValueFactory.Defaults.rgb(factory, 178, 34, 34, 0, 8, null));
        pairs[60] = PairFactory.of("floralwhite", ColorValueFactory.Defaults.rgb(factory, 255, 250, 240, 0, 8, null));
        pairs[61] = PairFactory.of("forestgreen", ColorValueFactory.Defaults.rgb(factory, 34, 139, 34, 0, 8, null));
        // Ordered by value, the equal-channel triples run black 0, dimgray 105, gray 128, darkgray
        // 169, silver 192, lightgray 211, gainsboro 220, whitesmoke 245 and white 255, each -gray
        // name sharing its value with its -grey twin. gainsboro has no twin.
        pairs[62] = PairFactory.of("gainsboro", ColorValueFactory.Defaults.rgb(factory, 220, 220, 220, 0, 8, null));
        pairs[63] = PairFactory.of("ghostwhite", ColorValueFactory.Defaults.rgb(factory, 248, 248, 255, 0, 8, null));
        pairs[64] = PairFactory.of("gold", ColorValueFactory.Defaults.rgb(factory, 255, 215, 0, 0, 8, null));
        pairs[65] = PairFactory.of("goldenrod", ColorValueFactory.Defaults.rgb(factory, 218, 165, 32, 0, 8, null));
        pairs[66] = PairFactory.of("greenyellow", ColorValueFactory.Defaults.rgb(factory, 173, 255, 47, 0, 8, null));
        // Alias of gray at index 2. Keep the two triples identical.
        pairs[67] = PairFactory.of("grey", ColorValueFactory.Defaults.rgb(factory, 128, 128, 128, 0, 8, null));
        pairs[68] = PairFactory.of("honeydew", ColorValueFactory.Defaults.rgb(factory, 240, 255, 240, 0, 8, null));
        pairs[69] = PairFactory.of("hotpink", ColorValueFactory.Defaults.rgb(factory, 255, 105, 180, 0, 8, null));
        pairs[70] = PairFactory.of("indianred", ColorValueFactory.Defaults.rgb(factory, 205, 92, 92, 0, 8, null));
        pairs[71] = PairFactory.of("indigo", ColorValueFactory.Defaults.rgb(factory, 75, 0, 130, 0, 8, null));
        pairs[72] = PairFactory.of("ivory", ColorValueFactory.Defaults.rgb(factory, 255, 255, 240, 0, 8, null));
        pairs[73] = PairFactory.of("khaki", ColorValueFactory.Defaults.rgb(factory, 240, 230, 140, 0, 8, null));
        pairs[74] = PairFactory.of("lavender", ColorValueFactory.Defaults.rgb(factory, 230, 230, 250, 0, 8, null));
        pairs[75] = PairFactory.of("lavenderblush", ColorValueFactory.Defaults.rgb(factory, 255, 240, 245, 0, 8, null));
        // lawngreen 124, 252, 0 is close to chartreuse 127, 255, 0 at index 28, three lower in red
        // and in green, but it is a separate color and not an alias; a change to one is not
        // mirrored in the other.
        pairs[76] = PairFactory.of("lawngreen", ColorValueFactory.Defaults.rgb(factory, 124, 252, 0, 0, 8, null));
        pairs[77] = PairFactory.of("lemonchiffon", ColorValueFactory.Defaults.rgb(factory, 255, 250, 205, 0, 8, null));
        pairs[78] = PairFactory.of("lightblue", ColorValueFactory.Defaults.rgb(factory, 173, 216, 230, 0, 8, null));
        pairs[79] = PairFactory.of("lightcoral", ColorValueFactory.Defaults.rgb(factory, 240, 128, 128, 0, 8, null));
        pairs[80] = PairFactory.of("lightcyan", ColorValueFactory.Defaults.rgb(factory, 224, 255, 255, 0, 8, null));
        pairs[81] = PairFactory.of("lightgoldenrodyellow", ColorValueFactory.Defaults.rgb(factory, 250, 250, 210, 0, 8, null));
        pairs[82] = PairFactory.of("lightgray", ColorValueFactory.Defaults.rgb(factory, 211, 211, 211, 0, 8, null));
        pairs[83] = PairFactory.of("lightgreen", ColorValueFactory.Defaults.rgb(factory, 144, 238, 144, 0, 8, null));
        pairs[84] = PairFactory.of("lightgrey", ColorValueFactory.Defaults.rgb(factory, 211, 211, 211, 0, 8, null));
        pairs[85] = PairFactory.of("lightpink", ColorValueFactory.Defaults.rgb(factory, 255, 182, 193, 0, 8, null));
        pairs[86] = PairFactory.of("lightsalmon", ColorValueFactory.Defaults.rgb(factory, 255, 160, 122, 0, 8, null));
        pairs[87] = PairFactory.of("lightseagreen", ColorValueFactory.Defaults.rgb(factory, 32, 178, 170, 0, 8, null));
        pairs[88] = PairFactory.of("lightskyblue", ColorValueFactory.Defaults.rgb(factory, 135, 206, 250, 0, 8, null));
        pairs[89] = PairFactory.of("lightslategray", ColorValueFactory.Defaults.rgb(factory, 119, 136, 153, 0, 8, null));
        pairs[90] = PairFactory.of("lightslategrey", ColorValueFactory.Defaults.rgb(factory, 119, 136, 153, 0, 8, null));
        pairs[91] = PairFactory.of("lightsteelblue", ColorValueFactory.Defaults.rgb(factory, 176, 196, 222, 0, 8, null));
        pairs[92] = PairFactory.of("lightyellow", ColorValueFactory.Defaults.rgb(factory, 255, 255, 224, 0, 8, null));
        pairs[93] = PairFactory.of("limegreen", ColorValueFactory.Defaults.rgb(factory, 50, 205, 50, 0, 8, null));
        pairs[94] = PairFactory.of("linen", ColorValueFactory.Defaults.rgb(factory, 250, 240, 230, 0, 8, null));
        // Shares 255, 0, 255 with fuchsia at index 7; this is the second half of that alias pair,
        // 88 slots away in the alphabetical run.
        pairs[95] = PairFactory.of("magenta", ColorValueFactory.Defaults.rgb(factory, 255, 0, 255, 0, 8, null));
        pairs[96] = PairFactory.of("mediumaquamarine", ColorValueFactory.Defaults.rgb(factory, 102, 205, 170, 0, 8, null));
        pairs[97] = PairFactory.of("mediumblue", ColorValueFactory.Defaults.rgb(factory, 0, 0, 205, 0, 8, null));
        pairs[98] = PairFactory.of("mediumorchid", ColorValueFactory.Defaults.rgb(factory, 186, 85, 211, 0, 8, null));
        pairs[99] = PairFactory.of("mediumpurple", ColorValueFactory.Defaults.rgb(factory, 147, 112, 219, 0, 8, null));
        pairs[100] = PairFactory.of("mediumseagreen", ColorValueFactory.Defaults.rgb(factory, 60, 179, 113, 0, 8, null));
        pairs[101] = PairFactory.of("mediumslateblue", ColorValueFactory.Defaults.rgb(factory, 123, 104, 238, 0, 8, null));
        pairs[102] = PairFactory.of("mediumspringgreen", ColorValueFactory.Defaults.rgb(factory, 0, 250, 154, 0, 8, null));
        pairs[103] = PairFactory.of("mediumturquoise", ColorValueFactory.Defaults.rgb(factory, 72, 209, 204, 0, 8, null));
        pairs[104] = PairFactory.of("mediumvioletred", ColorValueFactory.Defaults.rgb(factory, 199, 21, 133, 0, 8, null));
        pairs[105] = PairFactory.of("midnightblue", ColorValueFactory.Defaults.rgb(factory, 25, 25, 112, 0, 8, null));
        pairs[106] = PairFactory.of("mintcream", ColorValueFactory.Defaults.rgb(factory, 245, 255, 250, 0, 8, null));
        pairs[107] = PairFactory.of("mistyrose", ColorValueFactory.Defaults.rgb(factory, 255, 228, 225, 0, 8, null));
        pairs[108] = PairFactory.of("moccasin", ColorValueFactory.Defaults.rgb(factory, 255, 228, 181, 0, 8, null));
        pairs[109] = PairFactory.of("navajowhite", ColorValueFactory.Defaults.rgb(factory, 255, 222, 173, 0, 8, null));
        pairs[110] = PairFactory.of("oldlace", ColorValueFactory.Defaults.rgb(factory, 253, 245, 230, 0, 8, null));
        pairs[111] = PairFactory.of("olivedrab", ColorValueFactory.Defaults.rgb(factory, 107, 142, 35, 0, 8, null));
        // orangered 255, 69, 0, darkorange 255, 140, 0 at index 44 and orange 255, 165, 0 at index
        // 16 differ only in the green channel, so telling them apart depends on that one value.
        pairs[112] = PairFactory.of("orangered", ColorValueFactory.Defaults.rgb(factory, 255, 69, 0, 0, 8, null));
        pairs[113] = PairFactory.of("orchid", ColorValueFactory.Defaults.rgb(factory, 218, 112, 214, 0, 8, null));
        pairs[114] = PairFactory.of("palegoldenrod", ColorValueFactory.Defaults.rgb(factory, 238, 232, 170, 0, 8, null));
        pairs[115] = PairFactory.of("palegreen", ColorValueFactory.Defaults.rgb(factory, 152, 251, 152, 0, 8, null));
        pairs[116] = PairFactory.of("paleturquoise", ColorValueFactory.Defaults.rgb(factory, 175, 238, 238, 0, 8, null));
        pairs[117] = PairFactory.of("palevioletred", ColorValueFactory.Defaults.rgb(factory, 219, 112, 147, 0, 8, null));
        pairs[118] = PairFactory.of("papayawhip", ColorValueFactory.Defaults.rgb(factory, 255, 239, 213, 0, 8, null));
        pairs[119] = PairFactory.of("peachpuff", ColorValueFactory.Defaults.rgb(factory, 255, 218, 185, 0, 8, null));
        pairs[120] = PairFactory.of("peru", ColorValueFactory.Defaults.rgb(factory, 205, 133, 63, 0, 8, null));
        // pink is 255, 192, 203 while lightpink at index 85 is 255, 182, 193, lower by ten in
        // green and blue. Here too the light prefix does not mean higher channel values.
        pairs[121] = PairFactory.of("pink", ColorValueFactory.Defaults.rgb(factory, 255, 192, 203, 0, 8, null));
        pairs[122] = PairFactory.of("plum", ColorValueFactory.Defaults.rgb(factory, 221, 160, 221, 0, 8, null));
        pairs[123] = PairFactory.of("powderblue", ColorValueFactory.Defaults.rgb(factory, 176, 224, 230, 0, 8, null));
        pairs[124] = PairFactory.of("rosybrown", ColorValueFactory.Defaults.rgb(factory, 188, 143, 143, 0, 8, null));
        pairs[125] = PairFactory.of("royalblue", ColorValueFactory.Defaults.rgb(factory, 65, 105, 225, 0, 8, null));
        pairs[126] = PairFactory.of("saddlebrown", ColorValueFactory.Defaults.rgb(factory, 139, 69, 19, 0, 8, null));
        pairs[127] = PairFactory.of("salmon", ColorValueFactory.Defaults.rgb(factory, 250, 128, 114, 0, 8, null));
        pairs[128] = PairFactory.of("sandybrown", ColorValueFactory.Defaults.rgb(factory, 244, 164, 96, 0, 8, null));
        pairs[129] = PairFactory.of("seagreen", ColorValueFactory.Defaults.rgb(factory, 46, 139, 87, 0, 8, null));
        pairs[130] = PairFactory.of("seashell", ColorValueFactory.Defaults.rgb(factory, 255, 245, 238, 0, 8, null));
        pairs[131] = PairFactory.of("sienna", ColorValueFactory.Defaults.rgb(factory, 160, 82, 45, 0, 8, null));
        pairs[132] = PairFactory.of("skyblue", ColorValueFactory.Defaults.rgb(factory, 135, 206, 235, 0, 8, null));
        // slateblue 106, 90, 205 lies between darkslateblue 72, 61, 139 at index 49 and
        // mediumslateblue 123, 104, 238 at index 101 in every channel, an order that does follow
        // the names.
        pairs[133] = PairFactory.of("slateblue", ColorValueFactory.Defaults.rgb(factory, 106, 90, 205, 0, 8, null));
        pairs[134] = PairFactory.of("slategray", ColorValueFactory.Defaults.rgb(factory, 112, 128, 144, 0, 8, null));
        pairs[135] = PairFactory.of("slategrey", ColorValueFactory.Defaults.rgb(factory, 112, 128, 144, 0, 8, null));
        pairs[136] = PairFactory.of("snow", ColorValueFactory.Defaults.rgb(factory, 255, 250, 250, 0, 8, null));
        pairs[137] = PairFactory.of("springgreen", ColorValueFactory.Defaults.rgb(factory, 0, 255, 127, 0, 8, null));
        pairs[138] = PairFactory.of("steelblue", ColorValueFactory.Defaults.rgb(factory, 70, 130, 180, 0, 8, null));
        pairs[139] = PairFactory.of("tan", ColorValueFactory.Defaults.rgb(factory, 210, 180, 140, 0, 8, null));
        pairs[140] = PairFactory.of("thistle", ColorValueFactory.Defaults.rgb(factory, 216, 191, 216, 0, 8, null));
        pairs[141] = PairFactory.of("tomato", ColorValueFactory.Defaults.rgb(factory, 255, 99, 71, 0, 8, null));
        pairs[142] = PairFactory.of("turquoise", ColorValueFactory.Defaults.rgb(factory, 64, 224, 208, 0, 8, null));
        pairs[143] = PairFactory.of("violet", ColorValueFactory.Defaults.rgb(factory, 238, 130, 238, 0, 8, null));
        pairs[144] = PairFactory.of("wheat", ColorValueFactory.Defaults.rgb(factory, 245, 222, 179, 0, 8, null));
        // whitesmoke at 245 in every channel is the lightest equal-channel entry below white;
        // near-white entries such as snow, 255, 250, 250, have unequal channels and are not
        // neutrals.
        pairs[145] = PairFactory.of("whitesmoke", ColorValueFactory.Defaults.rgb(factory, 245, 245, 245, 0, 8, null));
        // Last entry of the alphabetical run; the two slots after it, 147 and 148, are the only
        // indices beyond the run and are filled out of alphabetical order below.
        pairs[146] = PairFactory.of("yellowgreen", ColorValueFactory.Defaults.rgb(factory, 154, 205, 50, 0, 8, null));
        // This entry sits after yellowgreen rather than in alphabetical position. Only its index
        // matters for array bookkeeping.
        pairs[147] = PairFactory.of("rebeccapurple", ColorValueFactory.Defaults.rgb(factory, 102, 51, 153, 0, 8, null));
        // This is the only entry built with factory.rgba directly rather than through the rgb
        // helper.
        pairs[148] = PairFactory.of("transparent", factory.rgba(0, 0, 0, 0));
        // Built once, and getColorsByName returns this same map instance to every caller.
        colorsByName = MapBuilder.fromPairs(pairs);
    }

    /**
     * Reads the static map, so the result is the same whichever NamedColors object it is called
     * on; the class has no explicit constructor, so Java supplies a public one, and any instance
     * built that way returns the same map as INSTANCE.
     */
    @NotNull
    public final Map<String, ColorSpace> getColorsByName() {
        return colorsByName;
    }

}
