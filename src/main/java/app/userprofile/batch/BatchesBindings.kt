package app.userprofile.batch

import app.ui.binding.BatchProgressBinding
import app.ui.binding.EmptyBatchesBinding

// The Batches tab's names for the views of its binding (fragment_batch_progress).
internal val BatchProgressBinding.emptyState: EmptyBatchesBinding get() = batchesEmptyView
internal val BatchProgressBinding.batchesRecyclerView get() = rvBatchProgress
internal val EmptyBatchesBinding.emptyText get() = emptyTitle
