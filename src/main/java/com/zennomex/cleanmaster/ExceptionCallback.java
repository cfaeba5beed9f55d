package com.zennomex.cleanmaster;

public final class ExceptionCallback extends FunctionBase implements SingleArgFunction<Exception, UnitResult> {

    public final SvgaResources.SvgaLoader loader;

    public final SvgaResources resources;

    public ExceptionCallback(SvgaResources svgaResources, SvgaResources.SvgaLoader svgaLoader) {
        super(1);
        this.resources = svgaResources;
        this.loader = svgaLoader;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        this.resources.handleError(exc, this.loader);
        return UnitResult.INSTANCE;
    }
}
