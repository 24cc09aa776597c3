package app.banana.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovio.shaogaoinvoice.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import zenlerex.ZenleRexModel

/**
 * The guide tab: the mascot's growth stages and its other styles. A tap on a card opens the style
 * dialog; a failed load shows the server-error dialog that offers to log out.
 */
class GrowthFragment : Fragment() {

    val viewModel: GrowthViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_growth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val growthAdapter = BananaAdapter(GrowthLauncher(this) as (ZenleRexModel) -> Unit)
        @Suppress("UNCHECKED_CAST")
        val styleAdapter = StyleAdapter(StyleLauncher(this) as (ZenleRexModel) -> Unit)
        view.findViewById<RecyclerView>(R.id.frag_growth_rv_growth)!!.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = growthAdapter
        }
        view.findViewById<RecyclerView>(R.id.frag_growth_rv_style)!!.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = styleAdapter
        }
        viewModel.items.observe(viewLifecycleOwner) { growthAdapter.submitList(it) }
        viewModel.moreItems.observe(viewLifecycleOwner) { styleAdapter.submitList(it) }
        viewModel.updateEvent.observe(viewLifecycleOwner, ErrorObserver(this, viewModel))
        viewModel.viewModelScope.launch { FragmentResultBlock(viewModel, null).invoke(this) }
    }

    companion object {
        /** The tag of the style dialog and of its result. */
        const val DIALOG_TAG = "GrowthFragment.ZenleRexDialog"
    }
}
