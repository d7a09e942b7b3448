/*
 * Shows desserts with their name, image, time and portions, opens DetallePostreActivity on tap,
 * and filters the rows by name. Two lists work together: postres is what the rows display, and
 * postresCopia holds the full set last passed to updateItems. filter rebuilds postres from
 * postresCopia each time. updateItems must therefore run before filter for the search to find
 * anything.
 */
package com.fenberix.postressaludables.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.entity.Postre;
import com.fenberix.postressaludables.view.activity.DetallePostreActivity;

import java.util.ArrayList;

public class PostreAdapter extends RecyclerView.Adapter<PostreAdapter.ViewHolder> {
    private ArrayList<Postre> postres;
    private Context context;
    /**
     * The adapter creates and owns this list, while postres is the caller's own object.
     */
    private ArrayList<Postre> postresCopia;

    public PostreAdapter(ArrayList<Postre> postres, Context context) {
        this.postres = postres;
        this.context = context;
        this.postresCopia = new ArrayList<>();
    }

    /**
     * Both lists get the same items. Items given only through the constructor never reach
     * postresCopia, so a later filter call would drop them.
     */
    public void updateItems(ArrayList<Postre> postres){
        this.postres.clear();
        this.postres.addAll(postres);
        this.postresCopia.clear();
        this.postresCopia.addAll(postres);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_postre, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvNombrePostre.setText(postres.get(position).getNombre());
        Glide.with(context)
                .load(postres.get(position).getImagen())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.loading_spinner)
                        .dontAnimate())
                .into(holder.ivImagenPostre);

        holder.tvTiempo.setText(postres.get(position).getTiempo());
        holder.tvPorciones.setText(postres.get(position).getPorciones());

        holder.rlPostre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetallePostreActivity.class);
                // The dessert id is sent as a String under the key "postre", whatever type
                // getPostre returns.
                intent.putExtra("postre", String.valueOf(postres.get(position).getPostre()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return postres.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvNombrePostre;
        ImageView ivImagenPostre;
        TextView tvTiempo;
        TextView tvPorciones;
        RelativeLayout rlPostre;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNombrePostre = itemView.findViewById(R.id.tvNombrePostre);
            ivImagenPostre = itemView.findViewById(R.id.ivImagenPostre);
            tvTiempo = itemView.findViewById(R.id.tvTiempo);
            tvPorciones = itemView.findViewById(R.id.tvPorciones);
            rlPostre = itemView.findViewById(R.id.rlPostre);
        }
    }

    // Filtro de búsqueda
    public void filter(String texto) {
        // The displayed list is emptied first and then rebuilt only from postresCopia.
        postres.clear();

        // An empty query restores every item in postresCopia.
        if (texto.isEmpty()) {
            postres.addAll(postresCopia);
        } else {
            // The match ignores case and looks for a substring, so "Choco" matches "Brownie de
            // chocolate".
            texto = texto.toLowerCase();
            for (Postre postre : postresCopia) {
                if (postre.getNombre().toLowerCase().contains(texto)) {
                    postres.add(postre);
                }
            }
        }

        // Every row is redrawn, because matches can appear or disappear at any index.
        notifyDataSetChanged();
    }
}
