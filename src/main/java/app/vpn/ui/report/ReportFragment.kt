package app.vpn.ui.report

import android.net.TrafficStats
import android.os.Process
import android.text.format.Formatter
import androidx.fragment.app.viewModels
import app.vpn.databinding.FragmentReportBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the traffic used: the bytes this app's uid has received and sent since boot, which takes
 * in the VPN tunnel's traffic as it runs in this app.
 */
@AndroidEntryPoint
class ReportFragment : Hilt_ReportFragment<FragmentReportBinding, ReportViewModel>() {

    override val viewModel: ReportViewModel by viewModels()

    override fun inflateViewBinding(): FragmentReportBinding {
        return FragmentReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tvUsedTrafficView.text = Formatter.formatFileSize(requireContext(), usedTrafficBytes())
    }

    override fun initListeners() {
        binding.ibtnBack.setOnClickListener { navigateBack() }
    }

    /** Received plus sent bytes of this uid; a count the device does not keep counts as 0. */
    private fun usedTrafficBytes(): Long {
        val uid = Process.myUid()
        return listOf(TrafficStats.getUidRxBytes(uid), TrafficStats.getUidTxBytes(uid))
            .filter { it != TrafficStats.UNSUPPORTED.toLong() }
            .sum()
    }
}
