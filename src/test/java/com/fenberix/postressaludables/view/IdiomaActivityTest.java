/*
 * Robolectric tests of IdiomaActivity, opened with an "Idioma" extra of "Inicio" or "Opcion". Each
 * test picks a row of lvIdiomas with elegir and presses btnAceptar. It then checks the language
 * saved in IdiomaShared, together with either the next activity started or the result returned. As
 * the assertions show, row 0 stands for "en" and row 1 for "es".
 */
package com.fenberix.postressaludables.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.nview.activity.MainActivity;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.activity.IdiomaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IdiomaActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the lifecycle up to resumed, so the list and button exist when the test touches
     * them.
     */
    private IdiomaActivity abrir(String modo) {
        Intent intent = new Intent(app, IdiomaActivity.class).putExtra("Idioma", modo);
        return Robolectric.buildActivity(IdiomaActivity.class, intent).setup().get();
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter with getView. The id
     * passed is the position. AbsListView also updates the checked item here when a choice mode is
     * set.
     */
    private static void elegir(IdiomaActivity actividad, int fila) {
        ListView lista = actividad.findViewById(R.id.lvIdiomas);
        lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, fila);
    }

    @Test
    public void alInicioGuardaElIdiomaElegidoYAbreLaApp() {
        IdiomaActivity actividad = abrir("Inicio");
        // Row 1 is expected to save "es", as the assertion below checks.
        elegir(actividad, 1);
        actividad.findViewById(R.id.btnAceptar).performClick();

        assertEquals("es", IdiomaShared.getIdioma(app));
        // In "Inicio" mode the activity must start MainActivity and finish itself rather than
        // return a result.
        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
        assertTrue(actividad.isFinishing());
    }

    @Test
    public void comoOpcionPreseleccionaDevuelveElResultadoYAtrasCancela() {
        // With "es" saved beforehand, "Opcion" mode must open with row 1 already checked.
        IdiomaShared.setIdioma(app, "es");
        IdiomaActivity actividad = abrir("Opcion");
        assertEquals(1, ((ListView) actividad.findViewById(R.id.lvIdiomas)).getCheckedItemPosition());
        elegir(actividad, 0);
        actividad.findViewById(R.id.btnAceptar).performClick();

        assertEquals("en", IdiomaShared.getIdioma(app));
        ShadowActivity resultado = shadowOf(actividad);
        assertEquals(Activity.RESULT_OK, resultado.getResultCode());
        // The "Cambio" extra must be a Boolean; its value is not asserted.
        assertTrue(resultado.getResultIntent().hasExtra("Cambio"));
        assertTrue(resultado.getResultIntent().getExtras().get("Cambio") instanceof Boolean);
        assertTrue(actividad.isFinishing());

        // The second activity sees the "en" just saved. Picking row 1 and then going back must
        // leave it unchanged.
        IdiomaActivity otra = abrir("Opcion");
        elegir(otra, 1);
        otra.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(otra).getResultCode());
        // getResultIntent must be non-null here, so the activity is expected to set a result
        // intent even when it cancels.
        assertFalse(shadowOf(otra).getResultIntent().hasExtra("Cambio"));
        assertEquals("en", IdiomaShared.getIdioma(app));
        assertTrue(otra.isFinishing());
    }
}
