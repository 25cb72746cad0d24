package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the artist page's ArtistInfoViewModel around the Deezer client and the artist's Deezer id. */
class InfoFragmentFactory(private val api: DeezerService, private val deezerId: Long?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ArtistInfoViewModel(api, deezerId) as T
}
