/*
 * Holds integer resource identifiers as constants grouped by kind in nested classes. AttrIds and
 * StyleableIds describe the same twelve attribute ids. The styleables array lists them in attr0 to
 * attr11 order, and each indexN constant is the position of attrN in that array, so code can look
 * a value up either way.
 */
package zxing;

public final class R2 {
  public static final class AttrIds {
        
    public static final int attr0 = 2130968693;
    public static final int attr1 = 2130968694;
    public static final int attr2 = 2130968695;
        
    public static final int attr3 = 2130968698;
    public static final int attr4 = 2130968926;
    
    public static final int attr5 = 2130969068;
    public static final int attr6 = 2130969214;
    public static final int attr7 = 2130969215;
    public static final int attr8 = 2130969351;
    public static final int attr9 = 2130969565;
    public static final int attr10 = 2130969596;
    public static final int attr11 = 2130969630;
  }
  
  public static final class StyleableIds {
      /**
       * The order follows AttrIds, so styleables[index3] is 2130968698, the same value as attr3.
       * Inserting or reordering an entry would shift every later index away from its attr
       * constant.
       */
      public static final int[] styleables = { 2130968693, 2130968694, 2130968695, 2130968698, 2130968926, 2130969068, 2130969214, 2130969215, 2130969351, 2130969565, 2130969596, 2130969630 };
      public static final int index0 = 0;

      public static final int index1 = 1;

      public static final int index2 = 2;

      public static final int index3 = 3;

      public static final int index4 = 4;

      
      public static final int index5 = 5;

      public static final int index6 = 6;

      public static final int index7 = 7;

      public static final int index8 = 8;

      public static final int index9 = 9;

      
      public static final int index10 = 10;

      public static final int index11 = 11;
  }
  
  public static final class LayoutIds {
    public static final int layout0 = 2131427396;
    public static final int layout1 = 2131427397;
  }
  
  public static final class StringIds {
    public static final int string0 = 2131100453;
    public static final int string1 = 2131100454;
    public static final int string2 = 2131100455;
    
  }
}
