/*
 * Exposes methods that web page script can call through a WebView bridge, each showing the passed
 * text as a toast on the stored Context.
 */
package other;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JavaScriptObject {

    /**
     * Annotated so script can also call it, returning a fixed label.
     */
    @JavascriptInterface
    public String toString() {
        return "injectedObject";
    }

    Context mContext;

    public JavaScriptObject(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void fun1FromAndroid(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void fun2(String str) {
        // Prefixes fixed text and uses the short duration.
        Toast.makeText(mContext, "调用fun2:" + str, Toast.LENGTH_SHORT).show();
    }
}
