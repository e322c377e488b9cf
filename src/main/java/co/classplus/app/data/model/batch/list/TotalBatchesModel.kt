package co.classplus.app.data.model.batch.list

/** The batches a fee list can be filtered by. */
class TotalBatchesModel(val totalBatches: TotalBatches? = null) {
    class TotalBatches(val batchesList: ArrayList<BatchList>? = null)
}
