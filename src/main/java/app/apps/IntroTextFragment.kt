/*
 * Adds an intro text block to an AppListFragment layout. onCreateView inflates a stub inside the
 * parent's root view and keeps its TextView, and onViewCreated then fills that view from the
 * subclass's getIntroText.
 */
package app.apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.obrinor.appsadmin.R

abstract class IntroTextFragment : AppListFragment() {

    private lateinit var introText : TextView

    protected abstract fun getIntroText() : CharSequence

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        introText.setText(getIntroText())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val stub = root.findViewById<ViewStub>(R.id.intro_stub)
        stub.layoutResource = R.layout.intro_text_layout
        // The lookup below runs after inflation, so it can find views that this layout adds.
        stub.inflate()
        introText = root.findViewById(R.id.intro_text)
        return root
    }
}
