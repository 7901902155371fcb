/*
 * Shows places for a chosen region as clustered markers on a Google map, with dialogs for picking
 * the region and a filter, and a button that centres the map on the device's location. Once the
 * map is ready, it builds the cluster manager and map builder and then asks the view model for
 * regions. The region result picks a region and requests its places and filters, and the place
 * result is drawn as markers with the camera fitted around them. The chosen region id is kept in
 * shared preferences across launches, and the embedded map view gets its lifecycle calls passed on
 * by hand.
 */
package ua.com.sydetix.airalarm.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.maps.android.clustering.ClusterManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.FragmentHomeBinding
import ua.com.sydetix.airalarm.model.city.CityModelWrapper
import ua.com.sydetix.airalarm.model.marker.MarkerModel
import ua.com.sydetix.airalarm.model.type.TypeModelWrapper
import ua.com.sydetix.airalarm.ui.base.BaseFragment
import ua.com.sydetix.airalarm.ui.dialog.filter.FilterDialog
import ua.com.sydetix.airalarm.ui.dialog.info.InfoDialog
import ua.com.sydetix.airalarm.ui.dialog.regions.RegionsDialog
import ua.com.sydetix.airalarm.ui.home.map.IconRendered
import ua.com.sydetix.airalarm.ui.home.map.MapBuilder
import ua.com.sydetix.airalarm.utils.Ext.Companion.orToError
import ua.com.sydetix.airalarm.utils.Status
import ua.com.sydetix.domain.model.category.CategoryModel
import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.airalarm.ui.home.map.MapBuilder.Builder.moveCamera

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>(R.layout.fragment_home) {

  override val binding: FragmentHomeBinding by viewBinding(CreateMethod.INFLATE)
  override val viewModel: HomeViewModel by viewModel()
  private var googleMap: GoogleMap? = null
  private var mapBuilder: MapBuilder.Builder? = null

  /**
   * In each list the checked entry is the current selection; both lists are replaced whole when a
   * dialog returns or the view model reports success.
   */
  private var regions: List<CityModelWrapper> = listOf()
  private var filters: List<TypeModelWrapper> = listOf()

  private var clusterManager: ClusterManager<MarkerModel>? = null

  private var fusedLocationClient: FusedLocationProviderClient? = null


  override fun initViews() {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    initFragmentMap()

    binding.btnRegion.setOnClickListener {
      val lastChecked = regions.firstOrNull { it.isChecked }

      // The dialog gets the checked region's id, or null if none is checked. If the returned list
      // has a checked region, places are reloaded with the checked filter's key, or an empty key
      // if no filter is checked, and filters are fetched again for that region. The region's id is
      // also saved for the next launch.
      RegionsDialog(
        lastChecked?.id
      ) { newRegions ->
        regions = newRegions
        regions.firstOrNull { it.isChecked }?.let { region ->
          val filter = filters.firstOrNull { it.isChecked }
          viewModel.getPlaces(region.id, filter?.key.orEmpty())

          binding.btnRegion.text = region.title
          viewModel.getFilters(region.id)

          saveIdOfLastChecked(region.id)
        }
      }.show(childFragmentManager, RegionsDialog.TAG)
    }

    binding.btnMenu.setOnClickListener {
      // The returned filter list is applied by reloading places for the checked region with the
      // checked filter's key.
      FilterDialog(filters) { newFilters ->
        filters = newFilters
        viewModel.getPlaces(
          regions.first { it.isChecked }.id,
          filters.firstOrNull { it.isChecked }!!.key
        )
      }.show(childFragmentManager, FilterDialog.TAG)
    }

    binding.btnMyLoc.setOnClickListener {
      getMyLocation()
    }
  }

  private fun initFragmentMap() {
    // getMapAsync is wrapped in a coroutine so that initMap runs only once googleMap is set.
    // Regions are requested after setup, so the place results they trigger find the cluster
    // manager and map builder in place.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      // Suspends until the map is ready
      val mapReady: GoogleMap = suspendCoroutine { continuation ->
        binding.map.getMapAsync { map -> continuation.resume(map) }
      }
      googleMap = mapReady
      initMap()
      viewModel.getRegions()
    }
  }

  private fun initMap() {
    clusterManager = ClusterManager<MarkerModel>(context, googleMap).also {
      it.renderer = IconRendered(requireContext(), googleMap!!, it)
    }
    // A tap on a cluster item looks up info by the item's position and shows it in a dialog.
    // Returning false lets the map's default marker-click handling run as well.
    clusterManager?.setOnClusterItemClickListener { item ->
      val info = viewModel.getInfoByLatLng(item.position)
      InfoDialog(info).show(childFragmentManager, InfoDialog.TAG)
      false
    }

    // Registering the cluster manager for camera-idle and marker clicks lets it recluster after
    // camera moves and receive marker taps.
    googleMap!!.setOnCameraIdleListener(clusterManager)
    googleMap!!.setOnMarkerClickListener(clusterManager)


    mapBuilder = MapBuilder.Builder
      .addContext(requireContext())
      .addGoogleMap(googleMap!!)
      .updateSettingsUI()
      .addCluster(clusterManager!!)
      .setTheme(R.raw.map_style)

    googleMap.moveCamera()
  }

  /**
   * With the permission granted, this turns on the my-location layer and moves to the last known
   * location at zoom 15; a null location leaves the camera where it is. Otherwise it asks for the
   * permission with request code 0, which onRequestPermissionsResult checks.
   */
  private fun getMyLocation() {
    val finePermission = Manifest.permission.ACCESS_FINE_LOCATION
    if (ContextCompat.checkSelfPermission(
        requireContext(),
        finePermission
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      mapBuilder?.googleMap?.isMyLocationEnabled = true
      fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
        location?.let {
          mapBuilder?.googleMap?.let { googleMap ->
            googleMap.moveCamera(
              LatLng(location.latitude, location.longitude),
              15f
            )
          }
        }
      }
    } else {
      requestPermissions(
        arrayOf(finePermission),
        0
      )
    }
  }

  private fun updateMarkers(data: List<BasePlaceModel>) {
    // Places are handed to the map builder off the main thread, and the camera is fitted on the
    // main thread afterwards.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      mapBuilder?.addPlacesAndMarkers(data)
      launch(Dispatchers.Main) {
        zoomMap(data)
      }
    }
  }

  @SuppressLint("MissingPermission")
  private suspend fun zoomMap(data: List<BasePlaceModel>) = withContext(Dispatchers.Main) {
    kotlin.runCatching {
      withContext(Dispatchers.IO) {
        val latLngList = data.map { place ->
          LatLng(place.latitude, place.longitude)
        }
        val boundsBuilder = LatLngBounds.Builder()
        for (latLng in latLngList) {
          boundsBuilder.include(latLng)
        }
        val bounds = boundsBuilder.build()

        withContext(Dispatchers.Main) {
          googleMap!!.animateCamera(
            CameraUpdateFactory.newLatLngBounds(bounds, 56)
          )
        }
      }
    }
  }

  override fun initObserves() {
    viewModel.status.observe(viewLifecycleOwner) {
      when (it.status) {
        Status.ERROR -> {
          showError(it.exception)
        }
        Status.LOADING -> {

        }
        Status.SUCCESS -> {
          // Clearing first means items from the previous result do not remain in the cluster
          // manager.
          clusterManager?.clearItems()
          updateMarkers(it.data!!)
        }
        else -> {}
      }
    }
    viewModel.statusRegions.observe(viewLifecycleOwner) {
      when (it.status) {
        Status.ERROR -> {
          showError(it.exception)
        }
        Status.LOADING -> {

        }
        Status.SUCCESS -> {
          // Selection order: the saved id is checked if a region has it; otherwise the first
          // region is checked. A saved id of 7 that no longer appears in the list falls back to
          // the first region. With no saved id the default is 0, which is handled the same way.
          regions = it.data!!.map { city ->
            CityModelWrapper(city)
          }

          if (regions.isNotEmpty()) {
            val idOfLastChecked: Int = getIdOfLastChecked()

            regions.find { region ->
              idOfLastChecked == region.id
            }?.let { region ->
              region.isChecked = true
            }

            if (regions.none { it.isChecked }) {
              regions.first().isChecked = true
            }

            val region = regions.firstOrNull { it.isChecked }
            // Places are first loaded with an empty filter key, the same key as the default filter
            // built below.
            region?.let { viewModel.getPlaces(it.id, "") }

            binding.btnRegion.text = region?.title
            region?.let { viewModel.getFilters(it.id) }
          }
        }
        else -> {}
      }
    }
    viewModel.statusFilter.observe(viewLifecycleOwner) {
      when (it.status) {
        Status.ERROR -> {
          showError(it.exception)
        }
        Status.LOADING -> {

        }
        Status.SUCCESS -> {
          // The default filter is prepended and checked, so the filter dialog always starts with
          // it selected.
          val default =
            TypeModelWrapper(CategoryModel(getText(R.string.filter_all).toString(), ""), true)
          filters = listOf(default) + it.data!!.map { filter ->
            TypeModelWrapper(filter, false)
          }
        }
        else -> {}
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    try {
      // Only request code 0 from getMyLocation is handled. When the request is cancelled,
      // grantResults can be empty, and the try keeps the index error from escaping. Only the
      // location layer is turned on here; the camera is not moved.
      if (requestCode == 0
        && permissions.size == 1
        && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION
        && grantResults[0] == PackageManager.PERMISSION_GRANTED
      ) {
        mapBuilder?.googleMap?.isMyLocationEnabled = true
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun getIdOfLastChecked(): Int {
    val sharedPref =
      requireActivity().getSharedPreferences("shared_region", Context.MODE_PRIVATE)
    // Returns 0 when no region id has been saved yet.
    return sharedPref.getInt("id", 0)
  }

  private fun saveIdOfLastChecked(id: Int) {
    val sharedPref =
      requireActivity().getSharedPreferences("shared_region", Context.MODE_PRIVATE)
    with(sharedPref.edit()) {
      putInt("id", id)
      apply()
    }
  }

  /**
   * The dialog cannot be dismissed, and its only button navigates up from this screen.
   */
  private fun showError(throwable: Throwable? = null) {
    val alertDialog = MaterialAlertDialogBuilder(requireContext())
    alertDialog.setTitle(getString(R.string.error))
    alertDialog.setMessage(throwable?.localizedMessage.orToError())
    alertDialog.setCancelable(false)
    alertDialog.setPositiveButton(getString(R.string.error_try_again))
    { _, _ ->
      findNavController().navigateUp()
    }
    alertDialog.show()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A MapView needs each lifecycle call passed on by hand, starting with onCreate, or it never
    // draws.
    binding.map.onCreate(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    binding.map.onStart()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // A fragment on the back stack has no view, and so no map, when the activity saves state.
    if (view != null) binding.map.onSaveInstanceState(outState)
  }

  override fun onResume() {
    super.onResume()
    binding.map.onResume()
  }

  override fun onPause() {
    super.onPause()
    binding.map.onPause()
  }

  override fun onStop() {
    super.onStop()
    binding.map.onStop()
  }

  override fun onDestroyView() {
    // The map is destroyed, and references that depend on the destroyed view are dropped, so a
    // recreated view builds fresh ones through initViews.
    super.onDestroyView()
    binding.map.onDestroy()
    clusterManager = null
    fusedLocationClient = null
    mapBuilder?.onDestroy()
    mapBuilder = null
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.map.onLowMemory()
  }


}
