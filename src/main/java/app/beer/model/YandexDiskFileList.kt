/*
 * Gson target for one page of a Yandex Disk listing: paging limit and offset, plus items as
 * FileViewModel entries.
 */
package app.beer.model

import com.google.gson.annotations.SerializedName

class YandexDiskFileList {
    @SerializedName("limit")
    var limit: Int? = null

    @SerializedName("offset")
    var offset: Int? = null

    /**
     * Reading this before Gson or the setter assigns it throws.
     */
    @SerializedName("items")
    lateinit var mYandexFiles: ArrayList<FileViewModel>

    fun getmYandexFiles(): ArrayList<FileViewModel> {
        return mYandexFiles
    }

    fun setmYandexFiles(mYandexFiles: ArrayList<FileViewModel>) {
        this.mYandexFiles = mYandexFiles
    }
}
