package app.home.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's paintings for the Me tab, newest first, loaded off the main thread.
 */
class MyPaintingViewModel : ViewModel() {
    val resultLiveData = MutableLiveData<MutableList<ColoringEntity>>()

    fun getPainting(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            MyPaintingProcessTask(userId, this@MyPaintingViewModel).execute()
        }
    }
}
