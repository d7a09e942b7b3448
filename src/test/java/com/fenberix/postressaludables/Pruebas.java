package com.fenberix.postressaludables;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenberix.postressaludables.database.PostresSaludablesDatabase;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.ServidorPostres;

/**
 * Shared steps of the tests and the start: the REST replacement behind the proxy setting, waiting
 * on the main looper, and reading the texts a screen shows.
 */
public final class Pruebas {

    /**
     * Starts the REST replacement behind the proxy setting. Retrofit picks its platform once, from
     * java.vm.name: only as "Dalvik" does it call back on the main looper as on a device.
     */
    public static void iniciarServidor() throws ReflectiveOperationException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(ServidorPostres.iniciar()));
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Method plataforma = Class.forName("retrofit2.Platform").getDeclaredMethod("get");
            plataforma.setAccessible(true);
            if (!plataforma.invoke(null).getClass().getName().endsWith("$Android")) {
                throw new AssertionError("retrofit2.Platform was set up before iniciarServidor()");
            }
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs the main looper until the condition holds; HTTP answers and queries post back to it. */
    public static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.getAsBoolean()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> textos(View view) {
        List<String> textos = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return textos;
        }
        if (view instanceof TextView) {
            textos.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                textos.addAll(textos(grupo.getChildAt(i)));
            }
        }
        return textos;
    }

    /** The first shown TextView under a view whose text is the given one, or null. */
    public static TextView conTexto(View view, String texto) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(texto)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) view;
            for (int i = 0; i < grupo.getChildCount(); i++) {
                TextView encontrado = conTexto(grupo.getChildAt(i), texto);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        return null;
    }

    /**
     * Forgets the singletons that would outlive the test's application: Room's database and the
     * view model factory, which holds the first application it was given.
     */
    public static void reiniciarEstado() throws ReflectiveOperationException {
        Field instancia = PostresSaludablesDatabase.class.getDeclaredField("INSTANCE");
        instancia.setAccessible(true);
        if (instancia.get(null) != null) {
            ((PostresSaludablesDatabase) instancia.get(null)).close();
            instancia.set(null, null);
        }
        Field fabrica = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        fabrica.setAccessible(true);
        fabrica.set(null, null);
    }

    private Pruebas() {
    }
}
