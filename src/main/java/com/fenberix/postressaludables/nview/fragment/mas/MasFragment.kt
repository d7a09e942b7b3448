/*
 * Shows a settings screen whose language card opens a single-choice dialog of two languages. The
 * view is inflated through data binding, then initEvents builds the dialog and wires the card to
 * show it. Choosing an entry stores its code through IdiomaShared and restarts MainActivity so the
 * new language takes effect. The ViewModel is obtained later, in onActivityCreated.
 */
package com.fenberix.postressaludables.nview.fragment.mas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.fenberix.postressaludables.R
import com.fenberix.postressaludables.databinding.MasFragmentBinding
import com.fenberix.postressaludables.entity.setSafeOnClickListener
import com.fenberix.postressaludables.nview.activity.MainActivity
import com.fenberix.postressaludables.util.IdiomaShared

class MasFragment : Fragment() {

    companion object {
        fun newInstance() = MasFragment()
    }

    val TAG: String = "MasFragment"
    private lateinit var binding: MasFragmentBinding
    private lateinit var viewModel: MasViewModel
    private lateinit var mdLenguaje: MaterialDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initEvents must run after binding is assigned, because it attaches the click listener to
        // binding.cvLenguaje.
        binding = DataBindingUtil
            .inflate(inflater,R.layout.mas_fragment, container, false)
        initEvents()
        return binding.root
    }

    fun initEvents() {

        // items and isos are parallel by index, so entry 1, "English", maps to code "en".
        val items = listOf("Español","English")
        val isos = listOf("es","en")
        // indexOf yields -1 when the stored code is neither "es" nor "en".
        var selectIdioma = isos.indexOf(IdiomaShared.getIdioma(this.activity!!))

        mdLenguaje = MaterialDialog(this.activity!!)
            .listItemsSingleChoice(items = items, initialSelection = selectIdioma, selection = {dialog, index, d ->
                IdiomaShared.setIdioma(this.activity!!, isos[index])

                //Reinicia la Activity para que se actualice todo
                startActivity(Intent(this.activity!!, MainActivity::class.java))
                this.activity!!.finish()
            })
            .positiveButton(text = getString(R.string.str_aceptar))
            .negativeButton(text = getString(R.string.str_cancelar))

        // The dialog is built once per view, and each click shows that same instance again.
        binding.cvLenguaje.setSafeOnClickListener {
            mdLenguaje.show()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MasViewModel::class.java)
    }
}
