/*
 * Robolectric tests of PostreActivity, opened with an optional "categoria" extra. A category such
 * as "Galletas" lists its rows in rvPostres, and tapping a row starts DetallePostreActivity with
 * the dessert id. The svPostre SearchView filters rows by name whatever the letter case, and an
 * empty query restores the full list. With no category extra, the test expects the sin_conexion
 * view shown and both the list and the progress bar gone.
 */
package com.fenberix.postressaludables.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.activity.DetallePostreActivity;
import com.fenberix.postressaludables.view.activity.PostreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PostreActivityTest {

    @Before
    public void preparar() throws Exception {
        Pruebas.iniciarServidor();
        IdiomaShared.setIdioma(RuntimeEnvironment.getApplication(), "es");
    }

    /**
     * A null category leaves the extra out entirely rather than storing a null value.
     */
    private PostreActivity abrir(String categoria) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostreActivity.class);
        if (categoria != null) {
            intent.putExtra("categoria", categoria);
        }
        return Robolectric.buildActivity(PostreActivity.class, intent).setup().get();
    }

    @Test
    public void listaLosPostresDeLaCategoriaYAbreSuDetalle() {
        PostreActivity actividad = abrir("Galletas");
        RecyclerView lista = actividad.findViewById(R.id.rvPostres);
        // The "Galletas" category is expected to show exactly two rows.
        Pruebas.esperar(() -> lista.getChildCount() == 2);
        assertEquals(Arrays.asList("Galletas de avena", "25 min", "12", "Galletas de chocolate", "30 min", "10"),
                Pruebas.textos(lista));

        // Child 1 is the second row, "Galletas de chocolate". Its id must travel as the String
        // "12", because getStringExtra gives null for an int extra.
        lista.getChildAt(1).performClick();
        Intent intent = shadowOf(actividad).getNextStartedActivity();
        assertEquals(DetallePostreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("postre"));
    }

    @Test
    public void elBuscadorFiltraPorNombreSinDistinguirMayusculas() {
        PostreActivity actividad = abrir("Tartas");
        RecyclerView lista = actividad.findViewById(R.id.rvPostres);
        SearchView buscador = actividad.findViewById(R.id.svPostre);
        // The "Tartas" category shows three rows before any filtering.
        Pruebas.esperar(() -> lista.getChildCount() == 3);

        // submit is false, so only the text change drives filtering. "TARTA DE Q" in capitals
        // still matches only "Tarta de queso".
        buscador.setQuery("TARTA DE Q", false);
        Pruebas.esperar(() -> lista.getChildCount() == 1);
        assertEquals(Arrays.asList("Tarta de queso", "50 min", "8"), Pruebas.textos(lista));

        // An empty query must bring back all three rows. containsAll is used because the restored
        // order is not asserted.
        buscador.setQuery("", false);
        Pruebas.esperar(() -> lista.getChildCount() == 3);
        assertTrue(Pruebas.textos(lista).containsAll(
                Arrays.asList("Tarta de zanahoria", "Tarta de queso", "Tarta de manzana")));
    }

    @Test
    public void unErrorHttpMuestraSinConexion() {
        PostreActivity actividad = abrir(null);
        View sinConexion = actividad.findViewById(R.id.sin_conexion);
        // The test waits only for sin_conexion to appear; the list and pbPostres must already be
        // hidden by then.
        Pruebas.esperar(() -> sinConexion.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, actividad.findViewById(R.id.rvPostres).getVisibility());
        assertEquals(View.GONE, actividad.findViewById(R.id.pbPostres).getVisibility());
    }
}
