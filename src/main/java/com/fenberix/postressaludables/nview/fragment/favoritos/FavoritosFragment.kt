/*
 * Shows the favourite desserts from FavoritosViewModel in a two-column grid with pull-to-refresh
 * and a banner ad. onCreateView builds the view. onActivityCreated then gets the view model,
 * subscribes to its list and error streams and starts the first load, and the swipe listener
 * repeats that load. Each of the three mostrar helpers makes exactly one of the list, the progress
 * bar or the no-connection view visible. Tapping an item stores it in TempPostre and then opens
 * DetallePostreActivity.
 */
package com.fenberix.postressaludables.nview.fragment.favoritos

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.adapter.PostreFbAdapter
import com.fenberix.postressaludables.databinding.FavoritosFragmentBinding
import com.fenberix.postressaludables.entity.TempPostre
import com.fenberix.postressaludables.nview.activity.detallepostre.DetallePostreActivity
import com.fenberix.postressaludables.util.GridSpacingItemDecoration

@Suppress("SpellCheckingInspection")
class FavoritosFragment : Fragment(), PostreFbAdapter.ClickListener {

    val TAG = "FavoritosFragment"

    private lateinit var binding: FavoritosFragmentBinding
    private lateinit var viewModel: FavoritosViewModel
    private val adapter = PostreFbAdapter(arrayListOf(), this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Not attached to container, because the fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.favoritos_fragment, container, false)
        // viewModel is assigned only in onActivityCreated, so the refresh listener registered here
        // relies on that running before any swipe.
        initRecyclerView()
        initEvents()
        cargarPublicidad()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(FavoritosViewModel::class.java)
        viewModel.obsPostres().observe(viewLifecycleOwner, Observer { postres ->
            binding.swipe.isRefreshing = false
            // An empty or null list shows the no-connection view, the same as a failure, rather
            // than an empty grid.
            if (!postres.isNullOrEmpty()) {
                mostarLista()
                adapter.update(postres)
            } else {
                mostrarSinConexion()
            }
        })
        // A failed load shows the same no-connection view.
        viewModel.obsMensajeError().observe(viewLifecycleOwner, Observer {
            binding.swipe.isRefreshing = false
            mostrarSinConexion()
        })
        // The loading state is shown before the request so that the result or error observer can
        // replace it.
        mostarCargando()
        viewModel.getPostres()
    }

    fun initEvents() {
        binding.swipe.setOnRefreshListener {
            mostarCargando()
            viewModel.getPostres()
        }
    }

    private fun initRecyclerView() {
        binding.rvPostres.setHasFixedSize(false)
        var layoutManager = GridLayoutManager(activity, 2)
        binding.rvPostres.layoutManager = layoutManager
        binding.rvPostres.itemAnimator = DefaultItemAnimator()
        // Spacing of 10 dp is converted to pixels, and the span count 2 must match the
        // GridLayoutManager's.
        binding.rvPostres.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(10), true))
        binding.rvPostres.adapter = adapter
    }

    private fun mostarLista() {
        binding.rvPostres.visibility = View.VISIBLE
        binding.pbPostres.visibility = View.GONE
        binding.sinConexion.visibility = View.GONE
    }

    private fun mostarCargando() {
        binding.rvPostres.visibility = View.GONE
        binding.pbPostres.visibility = View.VISIBLE
        binding.sinConexion.visibility = View.GONE
    }

    private fun mostrarSinConexion() {
        binding.rvPostres.visibility = View.GONE
        binding.pbPostres.visibility = View.GONE
        binding.sinConexion.visibility = View.VISIBLE
    }

    private fun dpToPx(dp: Int): Int {
        val r = resources
        // applyDimension multiplies dp by the display density, so 10 dp at density 2.75 gives
        // 27.5, which rounds to 28 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics))
    }

    companion object {
        fun newInstance() = FavoritosFragment()
    }

    override fun onClickListener(pos: Int, aView: View) {
        val i = Intent(activity!!, DetallePostreActivity::class.java)
        // The tapped item is passed through TempPostre rather than the intent, so it must be set
        // before startActivity.
        TempPostre.postreFb = adapter.getItem(pos)
        startActivity(i)
    }

    private fun cargarPublicidad() {
        // Any exception from building or loading the ad is printed and ignored, and the screen
        // shows without the ad.
        try {
            val adRequest = AdRequest.Builder().build()
            binding.adViewPostre.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
