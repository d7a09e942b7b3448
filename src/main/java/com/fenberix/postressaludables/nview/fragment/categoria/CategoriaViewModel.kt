/*
 * Loads the category documents from the Firestore "categorias" collection whose "idioma" field
 * equals the language from IdiomaShared, and exposes them to observers. getCategorias runs the
 * query in viewModelScope and posts either the converted list to the categories LiveData or a
 * MensajeError coded ERROR_CATEGORIAS to the error LiveData. Observers read these through
 * obsCategorias and obsMensajeError.
 */
package com.fenberix.postressaludables.nview.fragment.categoria

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import com.fenberix.postressaludables.entity.CategoriaFb
import com.fenberix.postressaludables.entity.MensajeError
import com.fenberix.postressaludables.util.IdiomaShared
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class CategoriaViewModel(application: Application) : AndroidViewModel(application) {

    var db = FirebaseFirestore.getInstance()
    private val categoriasLiveData by lazy {
        MutableLiveData<List<CategoriaFb>>()
    }
    private val mensajeErrorLiveData by lazy {
        MutableLiveData<MensajeError>()
    }
    val ERROR_CATEGORIAS = 1

    fun obsMensajeError(): LiveData<MensajeError> = mensajeErrorLiveData

    fun obsCategorias(): LiveData<List<CategoriaFb>> = categoriasLiveData

    fun getCategorias() = viewModelScope.launch {
        try {
            var query = db.collection("categorias")
                .whereEqualTo("idioma", IdiomaShared.getIdioma(getApplication()))
                .get()
                .await()

            val list = query.toObjects(CategoriaFb::class.java)
            // A query with no matching documents posts an empty list here, not an error.
            categoriasLiveData.postValue(list)

        } catch (e: Exception) {
            mensajeErrorLiveData.postValue(MensajeError(ERROR_CATEGORIAS, e.message!!))
        }
    }
}
