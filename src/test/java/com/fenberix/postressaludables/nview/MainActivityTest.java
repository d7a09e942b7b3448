/*
 * Runs `MainActivity` under Robolectric with Spanish resources. The tests cover four things:
 * bottom-navigation tabs that swap the fragment in `R.id.container` and the title, the first-run
 * redirect to the language picker when no language is stored, changing the language from the Más
 * tab (which stores it and restarts the activity), and the exit confirmation on back. Each test
 * starts from `Pruebas.reiniciarEstado` and then moves the looper clock forward, so throttled taps
 * register. The helpers idle the main looper after each action, so work posted by the activity
 * finishes before anything is asserted.
 */
package com.fenberix.postressaludables.nview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.fenberix.postressaludables.Pruebas;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.nview.activity.MainActivity;
import com.fenberix.postressaludables.nview.fragment.categoria.CategoriaFragment;
import com.fenberix.postressaludables.nview.fragment.favoritos.FavoritosFragment;
import com.fenberix.postressaludables.nview.fragment.mas.MasFragment;
import com.fenberix.postressaludables.util.IdiomaShared;
import com.fenberix.postressaludables.view.activity.IdiomaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class MainActivityTest {

    /**
     * The Robolectric application context, used to read and write the stored language.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void preparar() throws Exception {
        Pruebas.reiniciarEstado();
        // SafeClickListener drops taps within a second of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private MainActivity iniciar() {
        // `setup()` drives the activity through create, start and resume. Idling afterwards runs
        // whatever those callbacks posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Fragment mostrado(MainActivity activity) {
        // Returns whatever fragment currently occupies the container, so tab switches can be
        // checked by type.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void tocarPestana(MainActivity activity, int titulo) {
        // Finds the navigation item by its localized label, so the label must resolve in the
        // language the activity is showing.
        Pruebas.conTexto(activity.findViewById(R.id.bottomNavigation), activity.getString(titulo)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cadaPestanaMuestraSuFragmentoYTitulo() {
        // A language is stored before launch; without one the activity redirects to the picker, as
        // the next test shows.
        IdiomaShared.setIdioma(app, "es");
        MainActivity activity = iniciar();
        assertTrue(mostrado(activity) instanceof CategoriaFragment);
        assertEquals("Bienvenido", activity.getTitle().toString());

        tocarPestana(activity, R.string.nav_favoritos);
        assertTrue(mostrado(activity) instanceof FavoritosFragment);
        assertEquals("Lista de Incidentes", activity.getTitle().toString());

        tocarPestana(activity, R.string.mas);
        assertTrue(mostrado(activity) instanceof MasFragment);
        assertEquals("Registro", activity.getTitle().toString());
    }

    @Test
    public void sinIdiomaGuardadoAbrePrimeroElSelectorDeIdioma() {
        MainActivity activity = iniciar();
        // Pops the intent of the activity started during launch, which with no stored language is
        // the language picker.
        Intent siguiente = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdiomaActivity.class.getName(), siguiente.getComponent().getClassName());
        // With no stored language, the launch passes the extra "Idioma" set to "Inicio".
        assertEquals("Inicio", siguiente.getStringExtra("Idioma"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void elegirInglesLoGuardaYReiniciaConCategoriasEnIngles() {
        IdiomaShared.setIdioma(app, "es");
        MainActivity activity = iniciar();
        tocarPestana(activity, R.string.mas);
        activity.findViewById(R.id.cvLenguaje).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MaterialDialog dialogo = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With "es" stored, the dialog opens with the first choice already checked.
        assertTrue(DialogSingleChoiceExtKt.isItemChecked(dialogo, 0));
        RecyclerView lista = DialogListExtKt.getRecyclerView(dialogo);
        ((View) Pruebas.conTexto(lista, "English").getParent()).performClick();
        // Confirming stores "en" and relaunches `MainActivity`. The asserts below show both
        // effects.
        DialogActionExtKt.getActionButton(dialogo, WhichButton.POSITIVE).performClick();

        assertEquals("en", IdiomaShared.getIdioma(app));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh activity stands in for the restart the dialog requested, and it reads the newly
        // stored "en".
        MainActivity reiniciada = iniciar();
        RecyclerView categorias = reiniciada.findViewById(R.id.rvCategorias);
        // Categories arrive asynchronously, so the test waits for rows before it reads their
        // texts.
        Pruebas.esperar(() -> categorias.getChildCount() > 0);
        assertTrue(Pruebas.textos(categorias).contains("Cakes"));
        assertFalse(Pruebas.textos(categorias).contains("Tartas"));
        // setLocale on resume: the screen's strings follow the stored language
        assertEquals("Desserts", reiniciada.getString(R.string.nav_postres));
    }

    @Test
    public void atrasPreguntaAntesDeSalir() {
        IdiomaShared.setIdioma(app, "es");
        MainActivity activity = iniciar();

        // Back does not finish the activity directly; it opens a confirmation dialog.
        activity.onBackPressed();
        MaterialDialog dialogo = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(Pruebas.textos(dialogo.getWindow().getDecorView()).contains("¿Salir de la aplicación?"));
        // The negative button only dismisses the dialog, so the activity keeps running; only the
        // positive button finishes it.
        DialogActionExtKt.getActionButton(dialogo, WhichButton.NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
