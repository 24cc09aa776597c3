/*
 * Shows one web page with a title: newInstance stores the URL and title as fragment arguments, and
 * onViewCreated reads them back into the title text and the WebView. A missing argument becomes an
 * empty string.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.privovio.shaogaoinvoice.R

/** Shows the web page of argument [URL_KEY] under the title of argument [TITLE_KEY]. */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! fails at once if the layout lacks the view.
        view.findViewById<TextView>(R.id.web_title_textView)!!.text = arguments?.getString(TITLE_KEY).orEmpty()
        val webView = view.findViewById<WebView>(R.id.web_webView)!!
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(arguments?.getString(URL_KEY).orEmpty())
    }

    companion object {
        const val URL_KEY = "AlmeVia_URL_KEY"
        const val TITLE_KEY = "AlmeVia_WEB_TITLE_KEY"

        @JvmStatic
        fun newInstance(url: String, title: String) = WebFragment().apply {
            arguments = bundleOf(URL_KEY to url, TITLE_KEY to title)
        }
    }
}
