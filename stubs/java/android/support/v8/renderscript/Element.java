// Stand-in for the support library's RenderScript Element: the stand-in works on ARGB pixels only.
package android.support.v8.renderscript;

public class Element {
  public static Element U8_4(RenderScript renderScript) {
    return new Element();
  }
}
