/*
 * Holds the code and state strings that Gson maps to the JSON keys "code" and "state"; the class
 * has no accessors of its own, so Gson reads and fills them by reflection.
 */
package app.beer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessCodeYandex
{
    //@SerializedName - Сериализует имя поля при преобразовании экземпляра объекта в его
    // представление JSON-файла. Таким же образом, он будет использоваться для установки
    // значения поля из десериализованного JSON.
    @Expose
    @SerializedName("code")
    private String code;
    //@Expose - говорит Gson сериализовать или десериализовать это поле;
    @Expose
    @SerializedName("state")
    private String state;


}
