/*
 * Shows a video search screen: it lists results for a query, loads more pages as the list nears
 * its end, and offers suggestions while the user types. Typing feeds a text watcher that sends a
 * suggestion request through Retrofit and fills the suggestion list from the JSON reply. The
 * keyboard search action, the search button and a tapped suggestion all submit through
 * searchYoutube, which clears the list and loads the first page through the connector, while
 * scrolling calls loadNextPage. The flags isSearching, isLoadingNextPage and isEndReached stop
 * these two loaders from overlapping or repeating. All loading runs as coroutines on a background
 * dispatcher under one Job that is cancelled in onDestroy, and view updates switch back to the
 * main thread.
 */
package app.recorded

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.VideoListAdapter
import app.databinding.layouts.VideoSearchBaseBinding
import app.media.util.KeyboardHelper
import app.media.util.NetworkHelper
import app.media.util.ThemePreferences
import app.media.util.YouTubeSearcher
import app.media.util.YoutubeConnector
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import vn.com.ralvefen.singandrecord.R
import vn.com.ralvefen.singandrecord.SARApplication
import vn.com.ralvefen.singandrecord.dto.VideoItem
import vn.com.ralvefen.singandrecord.helper.SearchSuggestionAPI
import vn.com.ralvefen.singandrecord.ui.RecordActivity

/**
 * The fragment is its own CoroutineScope, so each bare launch below uses coroutineContext and
 * becomes a child of job.
 */
class SearchFragment : Fragment(), CoroutineScope {
    companion object{
        fun newInstance() : SearchFragment = SearchFragment()
    }

    private lateinit var binding: VideoSearchBaseBinding

    private lateinit var videoAdapter: VideoListAdapter
    private lateinit var suggestionAdapter: ArrayAdapter<String>
    private lateinit var itemsSuggestion: MutableList<String>
    private lateinit var searchSuggestionApi: SearchSuggestionAPI
    private lateinit var youtubeConnector: YoutubeConnector
    /**
     * Injected in onCreateView before any view exists; the item click listener reads and
     * increments a counter on it.
     */
    @Inject
    lateinit var prefHelper: ThemePreferences

    /**
     * Set from the start of a search until its results reach the main thread; while it is set,
     * further searches return at once and scrolling requests no page.
     */
    private var isSearching = false
    /**
     * Set between adding the loading row and handling the page result, so the scroll listener
     * cannot start a second page request.
     */
    private var isLoadingNextPage = false
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var viewCache: HashMap<Int, View>? = null
    /**
     * A page is requested once the last visible row is within this many rows of the end: with 20
     * items, reaching position 15 gives 20 <= 15 + 5 and loads the next page.
     */
    private val preloadThreshold = 5
    /**
     * Set when a page comes back empty, which stops scrolling from requesting more pages.
     */
    private var isEndReached = false
    private lateinit var job: Job
    /**
     * Kept so that searchYoutube can cancel the running page load and wait for it.
     */
    private var nextPageJob: Job? = null
    /**
     * The latest suggestion request, cancelled on each text change and whenever suggestions are
     * cleared.
     */
    private var suggestionCall: Call<ResponseBody>? = null

    private fun initSuggestionApi() {
        // Callbacks run on the main executor, so responseCallback can change the list and the
        // adapter directly. The base URL comes from a system property if one is set.
        searchSuggestionApi = Retrofit.Builder()
            .baseUrl(System.getProperty("suggestion.base.url", "http://suggestqueries.google.com"))
            .callbackExecutor(ContextCompat.getMainExecutor(context!!)).build()
            .create(SearchSuggestionAPI::class.java)
    }

    private fun initViews() {
        // Created before any launch, because coroutineContext reads this lateinit field.
        job = Job()

        videoAdapter = VideoListAdapter()
        // Each click increments the stored click count and opens RecordActivity with the clicked
        // item as the VIDEO_TITLE extra.
        videoAdapter.onItemClickListener = {
            prefHelper.numberItemClicked = prefHelper.numberItemClicked + 1
            val intent = Intent(context!!, RecordActivity::class.java)
            intent.putExtra("VIDEO_TITLE", it)
            context!!.startActivity(intent)
        }

        val layoutManager = LinearLayoutManager(context)

        binding.videoList.adapter = videoAdapter
        binding.videoList.layoutManager = layoutManager
        binding.videoList.setHasFixedSize(true)
        binding.videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalItemCount = layoutManager.itemCount
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // All four conditions must hold, so no page loads during a search, during another
                // page load, or after an empty page.
                if (!isSearching && !isLoadingNextPage && !isEndReached && totalItemCount <= lastVisibleItem + preloadThreshold) {
                    loadNextPage()
                }
            }
        })
        // The adapter wraps this list itself, so a change to itemsSuggestion shows only after
        // notifyDataSetChanged.
        itemsSuggestion = ArrayList()
        suggestionAdapter = ArrayAdapter(
            context!!,
            android.R.layout.simple_list_item_1,
            itemsSuggestion
        )
        binding.suggestionList.adapter = suggestionAdapter
        youtubeConnector = YouTubeSearcher(context!!)

        // The empty view stays visible until a search hides it, for example when the network check
        // in searchYoutube fails.
        binding.viewEmpty.container.visibility = View.VISIBLE

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        initSuggestionApi()

        // Loads an initial list; searchYoutube appends the extra keyword, so the text sent is a
        // space followed by that keyword.
        searchYoutube("")
    }

    private fun loadNextPage() {
        // The loading row is added before the request and removed on the main thread when the
        // result arrives.
        videoAdapter.addLoadingItem()
        isLoadingNextPage = true
        // Runs on Dispatchers.Default via coroutineContext, so UI changes happen inside
        // withContext(Dispatchers.Main); cancelling job in onDestroy stops any pending page, and a
        // new search cancels it too.
        nextPageJob = launch {
            val deferred = async {
                youtubeConnector.loadNextPage()
            }
            val pageResults = deferred.await()
            withContext(Dispatchers.Main) {
                videoAdapter.removeLoadingItem()
                isLoadingNextPage = false
                if (pageResults.size > 0) {
                    addVideos(pageResults)
                } else {
                    // Only a new search clears this flag, so the toast appears once per query.
                    isEndReached = true
                    Toast.makeText(activity, "End of result", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupListeners() {
        // Returning true consumes the search action; other actions fall through to the default
        // handling.
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.clearFocus()
                clearSuggestions()
                searchYoutube(binding.searchInput.text.toString())
                true
            } else {
                false
            }
        }
        binding.searchInput.setOnClickListener {
            // The watcher is attached only after the user taps the field, and the flag stops it
            // being added twice.
            if (!isTextWatcherAttached) {
                isTextWatcherAttached = true
                binding.searchInput.addTextChangedListener(searchTextWatcher)
            }
        }
        binding.suggestionList.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->

            val keyword = itemsSuggestion.get(position)
            // clearSuggestions detaches the watcher first, so the setText below sends no new
            // suggestion request.
            clearSuggestions()
            binding.searchInput.setText(keyword)
            searchYoutube(keyword)
        }
        binding.searchButton.setOnClickListener { view: View? ->
            binding.searchInput.clearFocus()
            clearSuggestions()
            searchYoutube(binding.searchInput.text.toString())
        }
    }

    private fun clearSuggestions() {
        // The pending request is cancelled so that a late reply cannot fill the list again after
        // it has been cleared.
        suggestionCall?.cancel()
        itemsSuggestion.clear()
        suggestionAdapter.notifyDataSetChanged()
        KeyboardHelper.INSTANCE.hideKeyboardFromActivity(activity as Activity)
        if (isTextWatcherAttached) {
            isTextWatcherAttached = false
            binding.searchInput.removeTextChangedListener(searchTextWatcher)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before injection and listener setup, and initViews must run last
        // because it starts the first search.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        SARApplication.applicationComponent.injectSearchFragment(this)
        setupListeners()
        initViews()
        return binding.root
    }

    private fun addVideos(videos: ArrayList<VideoItem>) {
        videoAdapter.addItems(videos)
    }

    override fun onDestroy() {
        // Cancelling the parent job also cancels any running search or page coroutine.
        job.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.adView.destroy()
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        binding.adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.adView.resume()
    }

    private fun searchYoutube(query: String) {
        // A second search during a running one is dropped, not queued.
        if (isSearching) return

        // The network check comes before any flag or view changes, so a failed check leaves the
        // state as it was.
        if (!NetworkHelper.isNetworkConnected) {
            Toast.makeText(
                activity,
                getString(R.string.network_connection_needed),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        isSearching = true
        binding.viewEmpty.container.visibility = View.GONE
        binding.viewLoading.container.visibility = View.VISIBLE
        videoAdapter.clearItems()
        // A new search resets paging, so scrolling can request pages again after an earlier empty
        // page. A page still loading for the old query is dropped, and the search waits for its
        // request so that it cannot overwrite the new page token.
        isEndReached = false
        val oldPage = nextPageJob
        oldPage?.cancel()
        isLoadingNextPage = false

        launch {
            oldPage?.join()
            val deferred = async {
                // The extra keyword follows the query after a space: "abc" is sent as "abc" plus a
                // space and the keyword.
                youtubeConnector.search(query + " " + getString(R.string.extra_keyword))
            }
            val pageResults = deferred.await()
            withContext(Dispatchers.Main) {
                // isSearching is cleared on the main thread together with the view updates, so
                // scroll checks never see a half-finished search.
                isSearching = false
                binding.viewLoading.container.visibility = View.GONE
                if (pageResults.size > 0) {
                    addVideos(pageResults)
                } else {
                    binding.viewEmpty.container.visibility = View.VISIBLE
                }
            }
        }
    }

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A newer text cancels the request for the older one, so answers cannot arrive out of order.
            suggestionCall?.cancel()
            // Non-empty text requests suggestions; empty text just clears the list.
            if (s.length > 0) {
                suggestionCall = searchSuggestionApi.getSuggestions(s.toString())
                suggestionCall!!.enqueue(responseCallback)
            } else {
                itemsSuggestion.clear()
                suggestionAdapter.notifyDataSetChanged()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }
    private var isTextWatcherAttached = false

    private val responseCallback: Callback<ResponseBody> = object : Callback<ResponseBody> {
        // A failed or cancelled request is only logged, and the list keeps its previous entries.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            t.printStackTrace()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            if (response.isSuccessful) {
                // The list is emptied before parsing, so entries added before a parse error stay
                // in it.
                itemsSuggestion.clear()
                try {
                    val stringJSON = response.body()!!.string()
                    // strip the 19-character prefix and the trailing character around the JSON array
                    val json = stringJSON.substring(19, stringJSON.length - 1)
                    //xu ly chuoi lay duoc
                    val jsonArray = JSONArray(json)
                    // Index 1 of the reply holds the entries; each entry is an array whose first
                    // element is the suggestion text.
                    val suggestions = jsonArray.getJSONArray(1)
                    var i = 0
                    val count = suggestions.length()
                    while (i < count) {
                        itemsSuggestion.add(suggestions.getJSONArray(i).getString(0))
                        i++
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Also after a failed read, since the list was emptied above.
                suggestionAdapter.notifyDataSetChanged()
            } else {
                // An unsuccessful reply only logs its code and message and leaves the list
                // unchanged.
                Log.e(
                    "SearchFragment",
                    "Code: " + response.code() + ", Message: " + response.message()
                )
            }
        }

    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Dispatchers.Default keeps launched work off the main thread, and adding job ties each
     * coroutine to the fragment's lifetime.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
