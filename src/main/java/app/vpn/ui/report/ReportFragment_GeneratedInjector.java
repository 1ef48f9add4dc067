package app.vpn.ui.report;

/**
 * Implemented by App_HiltComponents$FragmentC; Hilt_ReportFragment calls it once to set the @Inject
 * fields.
 */
public interface ReportFragment_GeneratedInjector {
  void injectReportFragment(ReportFragment reportFragment);
}
