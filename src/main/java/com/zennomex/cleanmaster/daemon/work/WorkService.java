package com.zennomex.cleanmaster.daemon.work;

/**
 * The app's work service (CleanMasterUtils.workServiceClass): what AbsWorkService gives, kept
 * started and bound by WatchDogService.
 */
public class WorkService extends AbsWorkService {
}
