/*
 * Shows dessert categories in a RecyclerView, each row with a name, an image loaded by Glide and a
 * dessert count. Tapping a row opens PostreActivity for that category. The adapter keeps the exact
 * list passed to its constructor. updateItems clears and refills that same list object and then
 * redraws every row, so the caller's list changes as well.
 */
package com.fenberix.postressaludables.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenberix.postressaludables.R;
import com.fenberix.postressaludables.entity.Categoria;
import com.fenberix.postressaludables.view.activity.PostreActivity;

import java.util.ArrayList;

public class CategoriaAdapter extends RecyclerView.Adapter<CategoriaAdapter.ViewHolder> {
    private ArrayList<Categoria> categorias;
    private Context context;

    public CategoriaAdapter(ArrayList<Categoria> categorias, Context context) {
        this.categorias = categorias;
        this.context = context;
    }

    /**
     * Refills in place rather than replacing the field, so the object passed to the constructor
     * keeps being the displayed list.
     */
    public void updateItems(ArrayList<Categoria> categorias){
        this.categorias.clear();
        this.categorias.addAll(categorias);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_categoria, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvNombre.setText(categorias.get(position).getNombre());
        // Glide shows the loading spinner while the image loads and uses the chocolate drawable
        // when the image value is null.
        Glide.with(context)
                .load(categorias.get(position).getImagen())
                .apply(new RequestOptions().centerCrop()
                        .fallback(R.drawable.chocolate)
                        .placeholder(R.drawable.loading_spinner))
                .into(holder.ivCategoria);

        // For example, a count of 8 is shown as "8 POSTRES".
        holder.btnPostres.setText(String.valueOf(categorias.get(position).getCantidadPostres()) + " POSTRES");
        holder.flCategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the list at the position captured at bind time and passes
                // getCategoria() under the key "categoria".
                Intent intent = new Intent(context, PostreActivity.class);
                intent.putExtra("categoria", categorias.get(position).getCategoria());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView ivCategoria;
        public TextView tvNombre;
        public Button btnPostres;
        /**
         * Unlike the other fields, this one is package-private, so only code in this package can
         * reach it.
         */
        FrameLayout flCategoria;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCategoria = itemView.findViewById(R.id.ivCategoria);
            tvNombre = itemView.findViewById(R.id.tvNombreCategoria);
            btnPostres = itemView.findViewById(R.id.btnPostres);
            flCategoria = itemView.findViewById(R.id.flCategoria);
        }
    }

}
