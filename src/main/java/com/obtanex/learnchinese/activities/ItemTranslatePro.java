/*
 * Immutable pair of a title string and an int image value, both set once in the constructor.
 */
package com.obtanex.learnchinese.activities;

public class ItemTranslatePro {

    private String titulo;
    private int imagen;

    public ItemTranslatePro(String tit, int im){
        titulo = tit;
        imagen = im;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getImagen(){
        return imagen;
    }
}
