/*
 * Defers ResultSource.load on the stored source until invoke runs; each invoke calls load again.
 */
package app.brasavio.functions;

import app.util.functional.Function0;

public class ResultSupplierFunction implements Function0 {
    public final ResultSource source;

    public ResultSupplierFunction(ResultSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ResultSource.load(source);
    }
}
