// Stand-in for the support library's ScriptIntrinsicBlur: a Gaussian blur of the radius set, in Java.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
  private float radius = 5f;
  private Allocation input;

  public static ScriptIntrinsicBlur create(RenderScript renderScript, Element element) {
    return new ScriptIntrinsicBlur();
  }

  public void setRadius(float radius) {
    this.radius = radius;
  }

  public void setInput(Allocation input) {
    this.input = input;
  }

  /** Blurs the input into the output, rows then columns. */
  public void forEach(Allocation output) {
    int reach = (int) Math.ceil(radius);
    double sigma = 0.4 * radius + 0.6;
    double[] weights = new double[2 * reach + 1];
    for (int i = -reach; i <= reach; i++) {
      weights[i + reach] = Math.exp(-i * i / (2 * sigma * sigma));
    }
    int w = input.width;
    int h = input.height;
    int[] rows = pass(input.pixels, w, h, 1, w, weights);
    output.pixels = pass(rows, h, w, w, 1, weights);
  }

  /** Blurs each of the lines (length pixels apart by step, lines apart by next). */
  private static int[] pass(int[] in, int length, int lines, int step, int next, double[] weights) {
    int reach = weights.length / 2;
    int[] out = new int[in.length];
    for (int line = 0; line < lines; line++) {
      for (int x = 0; x < length; x++) {
        double[] sum = new double[4];
        double total = 0;
        for (int k = -reach; k <= reach; k++) {
          int at = Math.min(length - 1, Math.max(0, x + k));
          int pixel = in[line * next + at * step];
          double weight = weights[k + reach];
          for (int c = 0; c < 4; c++) {
            sum[c] += weight * ((pixel >>> (24 - 8 * c)) & 0xFF);
          }
          total += weight;
        }
        int pixel = 0;
        for (int c = 0; c < 4; c++) {
          pixel |= (int) Math.round(sum[c] / total) << (24 - 8 * c);
        }
        out[line * next + x * step] = pixel;
      }
    }
    return out;
  }
}
