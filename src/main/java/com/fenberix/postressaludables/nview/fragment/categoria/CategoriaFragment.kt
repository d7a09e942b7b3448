/*
 * Shows the dessert categories in a list and switches among three views: the list, a progress bar
 * and a no-connection panel. onCreateView inflates the binding and builds the adapter first.
 * onActivityCreated then wires the view model, shows the spinner and requests the categories, and
 * it also loads a banner ad. A non-empty result fills the adapter. An empty or null result, or any
 * error message, shows the no-connection panel. Tapping a row opens PostreActivity with that
 * category's codigo.
 */
package com.fenberix.postressaludables.nview.fragment.categoria

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.adapter.CategoriaFbAdapter
import com.fenberix.postressaludables.databinding.CategoriaFragmentBinding
import com.fenberix.postressaludables.entity.CategoriaFb
import com.fenberix.postressaludables.entity.MensajeError
import com.fenberix.postressaludables.nview.activity.postre.PostreActivity

class CategoriaFragment : Fragment(), CategoriaFbAdapter.ClickListener {

    private var categoriaAdapter: CategoriaFbAdapter? = null

    private lateinit var binding: CategoriaFragmentBinding
    private lateinit var viewModel: CategoriaViewModel

    val TAG: String = "CategoriaFragment"

    companion object {

        fun newInstance(): CategoriaFragment {
            return CategoriaFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.categoria_fragment, container, false)

        // Must run before initViewModel, because the category observer dereferences
        // categoriaAdapter with !!.
        initRecyclerView()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModel()
        cargarPublicidad()
    }

    fun initViewModel() {
        viewModel = ViewModelProvider(this).get(CategoriaViewModel::class.java)
        // Bound to viewLifecycleOwner so updates stop reaching the binding once the view is
        // destroyed.
        viewModel.obsCategorias().observe(viewLifecycleOwner, Observer<List<CategoriaFb>> {
            // An empty result is treated the same as a failed load, not as an empty list.
            if (it.isNullOrEmpty()) {
                mostrarSinConexion()
            } else {
                categoriaAdapter!!.update(it)
                mostrarLista()
            }
        })

        // The error's code and text are ignored, so every error shows the same panel.
        viewModel.obsMensajeError().observe(viewLifecycleOwner, Observer<MensajeError> {
            mostrarSinConexion()
        })

        // The spinner is shown before the request so it stays visible until one of the observers
        // switches the view.
        mostrarCargando()
        viewModel.getCategorias()
    }

    private fun initRecyclerView() {
        binding.rvCategorias.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(activity)
        binding.rvCategorias.layoutManager = layoutManager
        binding.rvCategorias.itemAnimator = DefaultItemAnimator()
        // Starts with an empty list, and update later replaces the contents with the loaded
        // categories.
        categoriaAdapter = CategoriaFbAdapter(ArrayList(), this)
        binding.rvCategorias.adapter = categoriaAdapter
        binding.rvCategorias.isNestedScrollingEnabled = false
    }

    /**
     * Each of the three mostrar methods leaves exactly one of the list, spinner or no-connection
     * view visible.
     */
    private fun mostrarLista() {
        binding.rvCategorias.visibility = View.VISIBLE
        binding.pbCategorias.visibility = View.GONE
        binding.sinConexion.visibility = View.GONE
    }

    private fun mostrarCargando() {
        binding.rvCategorias.visibility = View.GONE
        binding.pbCategorias.visibility = View.VISIBLE
        binding.sinConexion.visibility = View.GONE
    }

    private fun mostrarSinConexion(){
        binding.rvCategorias.visibility = View.GONE
        binding.pbCategorias.visibility = View.GONE
        binding.sinConexion.visibility = View.VISIBLE
    }

    /**
     * pos is the adapter position of the tapped row, used to look up its category.
     */
    override fun onClickListener(pos: Int, aView: View) {
        val intent = Intent(activity!!, PostreActivity::class.java)
        intent.putExtra("codigo", categoriaAdapter!!.getItem(pos).codigo)

        startActivity(intent)
    }

    private fun cargarPublicidad(){
        // Any exception while building or loading the ad is printed and swallowed, so the category
        // list still works without the ad.
        try {
            val adRequest = AdRequest.Builder().build()
            binding.adViewCategoria.loadAd(adRequest)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

}
