package app.home.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornefen.kids.coloring.module.zalvador.db.ZalvaDorEntity

/**
 * The picture books the user collected, for the Me tab.
 */
class MyZalvaDorViewModel : ViewModel() {
    val zalvaDorLiveData = MutableLiveData<MutableList<ZalvaDorEntity>>()

    suspend fun loadMyPicBooks() {
        MyZalvaDorLoadTask(this).execute()
    }
}
